/*
 * Builds MoshiFormat message objects through companion factory methods. Every builder except the
 * round-trip one starts from createMinimalMessage, which fills the required header fields. It then
 * sets the optional msg and dta properties on the returned object with apply. Builders that set a
 * message text (SOS, team, observation) use ack 1. The reference-only ack and traffic builders use
 * ack 0. Sat is 1 wherever dta is set.
 */
package com.cc.sensamessaging.model.moshi

import com.cc.sensamessaging.model.MessageType
import com.cc.sensamessaging.util.getDateFormatIso8601
import java.util.Date

class MoshiBuilder {

  companion object {

    /**
     * The eid string is treated as a comma-separated list: spaces are removed before splitting, so
     * "A, B" becomes ["A", "B"]. Geo coordinates are stored longitude first, then latitude, as in
     * a GeoJSON Point.
     */
    fun createMinimalMessage(messageType: Int, messageId: Long, senderId: String, eid: String, date: Date, longitude: Double, latitude: Double): MoshiFormat {
      return MoshiFormat(
        messageType,
        messageId,
        senderId,
        trimEid(eid).split(","),
        Geo(listOf(longitude, latitude), "Point"),
        getDateFormatIso8601(date)
      )
    }

    fun createRoundTripMessage(messageId: Long, senderId: String): MoshiFormat {
      // Addresses the message to the sender's own id, with the current time and coordinates 0.0,
      // 0.0; dta and msg stay null.
      return createMinimalMessage(MessageType.ROUND_TRIP_MESSAGE, messageId, senderId, senderId, Date(), 0.0, 0.0)
    }

    fun createSosMessage(
      messageType: Int, messageId: Long, senderId: String, eid: String, date: Date, longitude: Double, latitude: Double, message: String
    ): MoshiFormat {
      val format = createMinimalMessage(messageType, messageId, senderId, eid, date, longitude, latitude)
      format.apply {
        this.msg = message
        dta = Dta(1, 1)
      }
      return format
    }

    fun createAckMessage(
      messageType: Int, messageId: Long, senderId: String, eid: String, date: Date, longitude: Double, latitude: Double, messageRef: Long
    ): MoshiFormat {
      val format = createMinimalMessage(messageType, messageId, senderId, eid, date, longitude, latitude)
      format.apply {
        // Reference-only reply: ack is 0, ref holds messageRef, and msg stays null.
        dta = Dta(0, 1).apply {
          this.ref = messageRef
        }
      }
      return format
    }

    fun createObservationMessage(
      messageType: Int, messageId: Long, senderId: String, eid: String, date: Date, longitude: Double, latitude: Double, description: String, observationRef: Long, quantity: Int
    ): MoshiFormat {
      val format = createMinimalMessage(messageType, messageId, senderId, eid, date, longitude, latitude)
      format.apply {
        this.msg = description
        // The only builder that sets both ref and qty.
        dta = Dta(1, 1).apply {
          this.ref = observationRef
          this.qty = quantity
        }
      }
      return format
    }

    fun createTeamMessage(
      messageType: Int, messageId: Long, senderId: String, eid: String, date: Date, longitude: Double, latitude: Double, message: String
    ): MoshiFormat {
      val format = createMinimalMessage(messageType, messageId, senderId, eid, date, longitude, latitude)
      format.apply {
        this.msg = message
        dta = Dta(1, 1)
      }
      return format
    }

    fun createTrafficMessage(
      messageType: Int, messageId: Long, senderId: String, eid: String, date: Date, longitude: Double, latitude: Double, messageRef: Long
    ): MoshiFormat {
      val format = createMinimalMessage(messageType, messageId, senderId, eid, date, longitude, latitude)
      format.apply {
        dta = Dta(0, 1).apply {
          this.ref = messageRef
        }
      }
      return format
    }

    /**
     * Removes only space characters, so tabs or other whitespace next to the commas remain in the
     * split entries.
     */
    private fun trimEid(eid: String): String {
      return eid.replace(" ", "")
    }

  }
}
