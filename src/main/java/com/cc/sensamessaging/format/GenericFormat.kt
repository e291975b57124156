/*
 * Declares read accessors for one message: header values, text, geo shape and the dta data block.
 * MessageFormat implements them and returns 0, 0.0, empty text or null where a field is missing.
 */
package com.cc.sensamessaging.format

/**
 * Interface des formats sens@gora
 */
interface GenericFormat {

    fun messageType(): Int

    fun messageId(): Long

    fun senderId(): String

    fun eventId(): List<String>

    fun timestamp(): String

    fun text(): String

    /**
     * Geo
     */
    fun geoType(): String

    fun geoPoint(): List<Double>?

    fun geoPolygon(): List<List<List<Double>>>?


    /**
     * Data
     */
    fun ack(): Int

    fun sat(): Int

    fun messageRef(): Long

    fun radius(): Double

    fun ssid(): String

    fun imei(): String

    fun tra(): String

    fun clo(): Int

    /**
     * Properties
     */
    fun propertiesTypeId(): Long

    fun propertiesGeoPoint(): List<Double>?
}
