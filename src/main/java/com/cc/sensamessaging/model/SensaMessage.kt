/*
 * Defines the three encodings a sendable message must supply, one per SemApi send format, plus
 * decoders for incoming data. Protobuf input arrives as Base64 text. MessagePack input arrives as
 * a String or as raw bytes and is mapped by MsgPackUtil into the Jackson MessageFormat, which is
 * then printed to standard output as pretty JSON. Each decoder catches any exception, prints it
 * and returns null.
 */
package com.cc.sensamessaging.model

import android.util.Base64
import com.cc.sensamessaging.format.jackson.MessageFormat
import com.cc.sensamessaging.model.moshi.MoshiFormat
import com.cc.sensamessaging.model.proto.MessageFormat.Message
import com.cc.sensamessaging.util.MsgPackUtil
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.SerializationFeature
import java.io.ByteArrayInputStream

interface SensaMessage {
    fun toProto(): Message
    fun toJson(): MoshiFormat
    fun toMsgPack(): MessageFormat

    companion object {

        /**
         * Returns null when Base64 decoding or protobuf parsing fails.
         */
        fun decodeProtoMessage(messageReceived: String): Message? {
            var receivedMsg: Message? = null
            try {
                // Text that is not Base64 throws here, inside the try, and gives null.
                val byteArray = Base64.decode(messageReceived.toByteArray(), Base64.DEFAULT)
                val answerInputStream = ByteArrayInputStream(byteArray)
                receivedMsg = Message.parseFrom(answerInputStream)
                answerInputStream.close()
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
            return receivedMsg
        }

        fun decodeMsgPackMessage(message: String): MessageFormat? {
            return try {
                val messageFormat = MsgPackUtil.map(message, MessageFormat::class.java)
                val mapper = ObjectMapper()
                // This mapper only writes the printed copy; the returned value is the object from
                // MsgPackUtil, unaffected by these settings. With WRITE_NULL_MAP_VALUES off, map
                // entries whose value is null are left out of the printed JSON.
                mapper.configure(SerializationFeature.WRITE_NULL_MAP_VALUES, false)
                mapper.configure(DeserializationFeature.ACCEPT_SINGLE_VALUE_AS_ARRAY, true)
                mapper.configure(DeserializationFeature.ACCEPT_EMPTY_STRING_AS_NULL_OBJECT, true)
                val json = mapper.writer().withDefaultPrettyPrinter().writeValueAsString(messageFormat)
                println(json)
                messageFormat
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        /**
         * Same steps as the String overload, for input that is already raw MessagePack bytes.
         */
        fun decodeMsgPackMessage(message: ByteArray): MessageFormat? {
            return try {
                val messageFormat = MsgPackUtil.map(message, MessageFormat::class.java)
                val mapper = ObjectMapper()
                mapper.configure(SerializationFeature.WRITE_NULL_MAP_VALUES, false)
                mapper.configure(DeserializationFeature.ACCEPT_SINGLE_VALUE_AS_ARRAY, true)
                mapper.configure(DeserializationFeature.ACCEPT_EMPTY_STRING_AS_NULL_OBJECT, true)
                val json = mapper.writer().withDefaultPrettyPrinter().writeValueAsString(messageFormat)
                println(json)
                messageFormat
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

    }
}
