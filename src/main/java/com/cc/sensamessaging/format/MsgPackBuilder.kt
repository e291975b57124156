/*
 * Builds outgoing MessageFormat objects. Every builder goes through createMinimalMessage, which
 * sets the header fields, splits the eid string into a list and formats the date as ISO 8601 text.
 * It then attaches a geo Point and a dta map. The other builders differ only in the dta entries
 * they pass and in whether they set msg afterwards.
 */
package com.cc.sensamessaging.format

import com.cc.sensamessaging.format.jackson.GeoFormatPoint
import com.cc.sensamessaging.format.jackson.MessageFormat
import com.cc.sensamessaging.model.MessageType
import com.cc.sensamessaging.util.getDateFormatIso8601
import java.util.Date

/**
 * Generateur de messages sens@gora
 */
class MsgPackBuilder {

    companion object {
        /**
         * Splits a comma-separated recipient string and trims each part, e.g. "a, b" gives [a, b].
         * A string without a comma becomes a one-element list, untrimmed. Blank parts are kept, so
         * "a," gives [a, ""].
         */
        private fun convertEidToList(eid: String): List<String> {
            return if (eid.contains(",")) {
                eid.split(",").map { it.trim() }
            } else {
                listOf(eid)
            }
        }

        /**
         * Creation d'un message sens@gora de base
         */
        fun createMinimalMessage(messageType: Int, messageId: Long, senderId: String, eid: String, date: Date, longitude: Double, latitude: Double, data : Map<String,Any> = hashMapOf("ack" to 0, "sat" to 1)): MessageFormat {
            // The text argument is null here, so msg starts unset; builders that carry text assign
            // format.msg after this call returns.
            val format = MessageFormat(messageType, messageId, convertEidToList(eid), getDateFormatIso8601(date), senderId, null)

            val geoFormat = GeoFormatPoint()
            geoFormat.type = "Point"
            // Longitude comes first, as in GeoJSON coordinate order, e.g. (2.35, 48.85) for
            // longitude 2.35 and latitude 48.85.
            geoFormat.coordinates = listOf(longitude, latitude)
            format.putProperty("geo", geoFormat)
            // The map is stored as given and is converted to DataFormat only when
            // MessageFormat.data is first read. The default map gives ack 0 and sat 1.
            format.putProperty("dta", data)

            return format
        }

        /**
         * Creation d'un message sens@gora de type SOS
         */
        fun createSosMessage(messageType: Int, messageId: Long, senderId: String, eid: String, date: Date, longitude: Double, latitude: Double, message : String): MessageFormat {
            // ack 1 sets the automatic acknowledgement flag described in DataFormat; the message
            // text is assigned below.
            val data = hashMapOf("ack" to 1, "sat" to 1)
            val format = createMinimalMessage(messageType, messageId, senderId, eid, date, longitude, latitude, data)
            format.msg = message

            return format
        }

        /**
         * Creation d'un message sens@gora d'acquittement
         */
        fun createAckMessage(messageType: Int, messageId: Long, senderId: String, eid: String, date: Date, longitude: Double, latitude: Double, ref : Long): MessageFormat {
            // ref points to the message being acknowledged, and ack stays 0.
            val data = hashMapOf("ack" to 0, "sat" to 1, "ref" to ref)
            return createMinimalMessage(messageType, messageId, senderId, eid, date, longitude, latitude, data)
        }

        /**
         * Creation d'un message sens@gora aller-retour (type 36)
         */
        fun createRoundTripMessage(messageId: Long, senderId: String): MessageFormat {
            val date = Date()
            val data = hashMapOf("ack" to 1, "sat" to 1)

            // The sender id is also used as the recipient, with the current time and position 0.0,
            // 0.0.
            return createMinimalMessage(MessageType.ROUND_TRIP_MESSAGE, messageId, senderId, senderId, date, 0.0, 0.0, data)
        }

        /**
         * Creation d'un message sens@gora d'observation
         */
        fun createObservationMessage(messageType: Int, messageId: Long, senderId: String, eid: String, date: Date, longitude: Double, latitude: Double, description : String, observationRef: Long, quantity : Int): MessageFormat {
            // ref links the observation and qty carries its quantity; both end up in the dta map
            // next to the ack and sat flags.
            val data = hashMapOf("ack" to 1, "sat" to 1, "ref" to observationRef, "qty" to quantity)
            val format = createMinimalMessage(messageType, messageId, senderId, eid, date, longitude, latitude, data)
            format.msg = description

            return format
        }

        /**
         * Creation d'un message sens@gora d'equipe
         */
        fun createTeamMessage(messageType: Int, messageId: Long, senderId: String, eid: String, date: Date, longitude: Double, latitude: Double, message : String): MessageFormat {
            val data = hashMapOf("ack" to 1, "sat" to 1)

            val format = createMinimalMessage(messageType, messageId, senderId, eid, date, longitude, latitude, data)
            format.msg = message

            return format
        }

        /**
         * Creation d'un message sens@gora de trafic
         */
        fun createTrafficMessage(messageType: Int, messageId: Long, senderId: String, eid: String, date: Date, longitude: Double, latitude: Double, ref : Long): MessageFormat {
            // Carries the same dta entries as an acknowledgement: ack 0, sat 1 and the given ref.
            val data = hashMapOf("ack" to 0, "sat" to 1, "ref" to ref)
            return createMinimalMessage(messageType, messageId, senderId, eid, date, longitude, latitude, data)
        }
    }
}
