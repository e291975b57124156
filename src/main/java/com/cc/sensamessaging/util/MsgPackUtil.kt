package com.cc.sensamessaging.util

import com.cc.sensamessaging.format.jackson.JSONEntity
import com.fasterxml.jackson.core.JsonProcessingException
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.SerializationFeature
import com.fasterxml.jackson.module.kotlin.KotlinModule

import java.io.IOException
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset

import org.json.JSONException
import org.msgpack.jackson.dataformat.MessagePackFactory

/**
 *
 * MsgPack utils
 */
object MsgPackUtil {

    /**
     * This shared mapper writes MessagePack binary, not JSON text.
     */
    val mapper = ObjectMapper(MessagePackFactory()).apply {
        registerModule(KotlinModule())
        // Map entries with null values are left out of the output.
        configure(SerializationFeature.WRITE_NULL_MAP_VALUES, false)
        // A single value is accepted where an array is expected.
        configure(DeserializationFeature.ACCEPT_SINGLE_VALUE_AS_ARRAY, true)
        // An empty string is read as a null object.
        configure(DeserializationFeature.ACCEPT_EMPTY_STRING_AS_NULL_OBJECT, true)
    }

    /**
     * To bytes.
     *
     * @param entity the entity
     * @return the byte[]
     * @throws JSONException the json exception
     */
    @Throws(JSONException::class)
    fun toBytes(entity: JSONEntity): ByteArray {
        try {
            return mapper.writeValueAsBytes(entity)
        } catch (e: JsonProcessingException) {
            // Only the message of the Jackson error is kept in the JSONException.
            throw JSONException(e.message)
        }

    }

    /**
     * Convert to string.
     *
     * @param entity the entity
     * @return the string
     * @throws JSONException the json exception
     */
    @Throws(JSONException::class)
    fun convertToString(entity: JSONEntity): String {
        try {
            // Every call also prints a pretty JSON copy to stdout. That copy comes from a plain
            // mapper without the settings above.
            println(ObjectMapper().writer().withDefaultPrettyPrinter().writeValueAsString(entity))
            // ISO-8859-1 maps each byte to exactly one char, so binary MessagePack survives the
            // trip through a String.
            return String(mapper.writeValueAsBytes(entity), Charsets.ISO_8859_1)
        } catch (e: UnsupportedEncodingException) {
            throw JSONException(e.message)
        } catch (e: JsonProcessingException) {
            throw JSONException(e.message)
        }

    }

    /**
     * Map.
     *
     * @param <T>     the generic type
     * @param msgpack the msgpack
     * @param pojo    the pojo
     * @return the t
     * @throws JSONException the json exception
     */
    @Throws(JSONException::class)
    fun <T : JSONEntity> map(msgpack: ByteArray, pojo: Class<T>): T {
        try {
            return mapper.readValue(msgpack, pojo)
        } catch (e: IOException) {
            throw JSONException(e.message)
        }

    }

    /**
     * Map.
     *
     * @param <T>     the generic type
     * @param msgpack the msgpack
     * @param pojo    the pojo
     * @return the t
     * @throws JSONException the json exception
     */
    @Throws(JSONException::class)
    fun <T : JSONEntity> map(msgpack: String, pojo: Class<T>): T {
        try {
            // This must use the same ISO-8859-1 charset as convertToString so the original bytes
            // are recovered.
            return mapper.readValue(msgpack.toByteArray(Charset.forName("ISO-8859-1")), pojo)
        } catch (e: IOException) {
            throw JSONException(e.message)
        }

    }
}
