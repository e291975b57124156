/*
 * Serialises a stored message to MessagePack for sending, as raw bytes, as a string or as an
 * OkHttp request body. Each public entry point resolves the Realm row by message ID and type code,
 * converts it with toMsgPack to a Jackson MessageFormat, then hands that to MsgPackUtil. Unlike
 * the JSON lookup, rows are matched by ID alone, whatever their transmission status. Every step
 * prints and swallows exceptions, so callers see null both for missing messages and for failures.
 */
package com.cc.sensamessaging.helper

import com.cc.sensamessaging.data.model.MessageAck
import com.cc.sensamessaging.data.model.MessageObservation
import com.cc.sensamessaging.data.model.MessageSos
import com.cc.sensamessaging.data.model.MessageTraffic
import com.cc.sensamessaging.data.model.ObservationChat
import com.cc.sensamessaging.data.model.TeamMessage
import com.cc.sensamessaging.format.jackson.MessageFormat
import com.cc.sensamessaging.model.MessageType
import com.cc.sensamessaging.util.MsgPackUtil

import io.realm.Realm
import io.realm.RealmModel

import okhttp3.MediaType
import okhttp3.RequestBody

class MsgPackMessageHelper {
    companion object {


        /**
         * Dispatches on the type code the same way as the Moshi helper but calls toMsgPack; types
         * without a branch return null.
         */
        private fun getMessageByIdAndType(realm: Realm, messageId: String, messageType: Int): MessageFormat? {


            var messageObject: MessageFormat? = null
            when (messageType) {
                MessageType.SOS -> {
                    getMessage<MessageSos>(realm, messageId)?.let {
                        messageObject = it.toMsgPack()
                    }
                }
                MessageType.POACHING_OBSERVATION, MessageType.UNSAFE_SITUATION, MessageType.FAUNA_SIGHTING, MessageType.FLORA_SIGHTING, MessageType.HERITAGE_SIGHTING -> {
                    getMessage<MessageObservation>(realm, messageId)?.let {
                        messageObject = it.toMsgPack()
                    }
                }

                MessageType.RECEIVED_MESSAGE_ACK, MessageType.READ_MESSAGE_ACK -> {
                    getMessage<MessageAck>(realm, messageId)?.let {
                        messageObject = it.toMsgPack()
                    }
                }
                MessageType.TRAFFIC_INFO -> {
                    getMessage<MessageTraffic>(realm, messageId)?.let {
                        messageObject = it.toMsgPack()
                    }
                }

                MessageType.USER_MESSAGE -> {
                    getMessage<TeamMessage>(realm, messageId)?.let {
                        messageObject = it.toMsgPack()
                    }
                }

                MessageType.OBSERVATION_CHAT -> {
                    getMessage<ObservationChat>(realm, messageId)?.let {
                        messageObject = it.toMsgPack()
                    }
                }
                else -> {
                }
            }
            return messageObject
        }


        /**
         * Matches only on the nested message id, so messages that were already sent are still
         * found; a failing query is printed and treated as not found.
         */
        private inline fun <reified T : RealmModel> getMessage(realm: Realm, messageId: String): T? {
            try {
                return realm.where(T::class.java).equalTo("message.id",
                        messageId).findFirst()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }

        /**
         * Null when the type is unhandled, when no row matches, or when lookup or encoding throws.
         */
        fun toBytes(realm: Realm, messageId: String, messageType: Int): ByteArray? {

            return try {

                val messageFormat = getMessageByIdAndType(realm, messageId, messageType)
                if (messageFormat != null) MsgPackUtil.toBytes(messageFormat) else null
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        /**
         * Same lookup and null cases as toBytes, with the encoded message returned as a String by
         * MsgPackUtil.convertToString.
         */
        fun toStringISO_8859_1(realm: Realm, messageId: String, messageType: Int): String? {

            return try {

                val messageFormat = getMessageByIdAndType(realm, messageId, messageType)
                if (messageFormat != null) MsgPackUtil.convertToString(
                        messageFormat) else null
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        /**
         * Wraps the same bytes as toBytes in a body typed application/vnd.msgpack with an
         * iso-8859-1 charset parameter; the let makes an unresolved message give null instead of
         * an empty body.
         */
        fun toRequestBody(realm: Realm, messageId: String, messageType: Int): RequestBody? {

            return try {

                val messageFormat = getMessageByIdAndType(realm, messageId, messageType)
                messageFormat?.let {
                    RequestBody.create(MediaType.parse("application/vnd.msgpack; charset=iso-8859-1"), MsgPackUtil.toBytes(
                            messageFormat))
                }

            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }
}
