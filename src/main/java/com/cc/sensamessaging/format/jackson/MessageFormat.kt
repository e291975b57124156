/*
 * Represents one message bound by Jackson. The six header fields are constructor parameters, while
 * geo, dta and any other keys go through the JSONObject property map. The GenericFormat accessors
 * read those raw map entries and convert them with MsgPackUtil.mapper into GeoFormat or DataFormat
 * classes. When an entry is missing they fall back to zero, empty text or null. Custom serializers
 * write mid as a string, and write eid as a bare string when it holds one entry.
 */
package com.cc.sensamessaging.format.jackson

import com.cc.sensamessaging.format.GenericFormat
import com.cc.sensamessaging.util.MsgPackUtil
import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.JsonSerializer
import com.fasterxml.jackson.databind.SerializerProvider
import com.fasterxml.jackson.databind.annotation.JsonSerialize

/**
 * Definition du format sens@gora
 */
class MessageFormat @JsonCreator constructor(
    @param:JsonProperty(value = "mty", required = true) val mty: Int,
    @param:JsonProperty(value = "mid", required = true) @field:JsonSerialize(using = MidSerializer::class) val mid: Long,
    @param:JsonProperty(value = "eid", required = true) @field:JsonSerialize(using = EidSerializer::class) val eid: List<String>,
    @param:JsonProperty(value = "tsp", required = true) val tsp: String,
    @param:JsonProperty(value = "sid", required = true) val sid: String,
    @param:JsonProperty(value = "msg") var msg: String?)

    : JSONObject(), GenericFormat {

    /**
     * Copies only the header fields and msg. The property map, including geo and dta, and the
     * cached dtaField are not carried over.
     */
    constructor(source : MessageFormat) : this(source.mty, source.mid, source.eid, source.tsp, source.sid, source.msg)

    override fun messageType() : Int {
        return mty
    }

    override fun messageId() : Long {
        return mid
    }

    override fun senderId() : String {
        return sid
    }

    override fun eventId() : List<String> {
        return eid
    }

    override fun timestamp() : String {
        return tsp
    }

    /**
     * A null msg gives empty text.
     */
    override fun text() : String {
        return msg.orEmpty()
    }

    override fun geoType() : String {
        return geoType?.type.orEmpty()
    }

    /**
     * Null when geo is absent or cannot be converted to a Point, because the geoPoint getter
     * catches the conversion exception.
     */
    override fun geoPoint() : List<Double>? {
        return geoPoint?.coordinates
    }

    override fun geoPolygon() : List<List<List<Double>>>? {
        return geoPolygon?.coordinates
    }

    /**
     * Each dta accessor falls back to 0, 0.0 or empty text when dta is missing.
     */
    override fun ack() : Int {
        return data?.ack ?: 0
    }

    override fun sat() : Int {
        return data?.sat ?: 0
    }

    override fun messageRef() : Long {
        return data?.ref ?: 0
    }

    override fun radius() : Double {
        return data?.rad ?: 0.0
    }

    override fun ssid() : String {
        return data?.ssid.orEmpty()
    }

    override fun imei(): String {
        return data?.imei.orEmpty()
    }

    override fun tra() : String {
        return data?.tra.orEmpty()
    }

    override fun clo() : Int {
        return data?.clo ?: 0
    }

    /**
     * Both properties accessors fall back when either dta or its properties block is absent.
     */
    override fun propertiesTypeId(): Long {
        return data?.properties?.typeId ?: 0
    }

    override fun propertiesGeoPoint(): List<Double>? {
        return data?.properties?.geometry?.coordinates
    }

    /**
     * Serialisation des champs
     */
    class MidSerializer : JsonSerializer<Long>() {
        /**
         * Writes the id as JSON text, e.g. 42 is written as "42".
         */
        override fun serialize(value: Long?, gen: JsonGenerator, serializers: SerializerProvider) {
            gen.writeString(value.toString())
        }
    }

    class EidSerializer : JsonSerializer<List<String>>() {
        override fun serialize(value: List<String>, gen: JsonGenerator, serializers: SerializerProvider) {
            // One recipient is written as a plain string, e.g. [a] becomes "a". Zero or several
            // recipients are written as an array.
            if (value.size == 1) {
                gen.writeString(value[0])
            } else {
                gen.writeStartArray()
                for (eid in value) {
                    gen.writeString(eid)
                }
                gen.writeEndArray()
            }
        }
    }

    /**
     * Cache for data, filled only by the data getter. It stays null while dta is absent, so each
     * read of data looks again. Once it is filled, later changes to the dta property are not seen.
     */
    @JsonIgnore
    var dtaField: DataFormat? = null

    // Champ dta converti a la premiere lecture puis mis en cache
    val data: DataFormat?
        @JsonIgnore
        get() {
            if (dtaField == null) {
                val property = getProperty("dta")
                dtaField = if (property != null) MsgPackUtil.mapper.convertValue(property, DataFormat::class.java) else null
            }

            return dtaField
        }

    /**
     * Converted again on every read, unlike data. Only type is read, because GeoFormat ignores
     * unknown fields such as coordinates.
     */
    val geoType: GeoFormat?
        @JsonIgnore
        get() {
            val property = getProperty("geo")
            return if (property != null) MsgPackUtil.mapper.convertValue(property, GeoFormat::class.java) else null
        }

    val geoPoint: GeoFormatPoint?
        @JsonIgnore
        get() {
            val property = getProperty("geo")

            return try {
                if (property != null) MsgPackUtil.mapper.convertValue(property, GeoFormatPoint::class.java) else null
            } catch (e : Exception) {
                null
            }
        }

    /**
     * Converts the same geo entry as geoPoint, but into polygon nesting; geoType tells which shape
     * the entry holds.
     */
    val geoPolygon: GeoFormatPolygon?
        @JsonIgnore
        get() {
            val property = getProperty("geo")

            return try {
                if (property != null) MsgPackUtil.mapper.convertValue(property, GeoFormatPolygon::class.java) else null
            } catch (e : Exception) {
                null
            }
        }
}
