/*
 * Builds protobuf MessageFormat.Message objects for each kind of message, all on top of one shared
 * minimal builder. createMinimalMessage fills in the id, type, recipient list, ISO 8601 timestamp,
 * sender, a point geometry and the dta ack/sat flags, and returns the builder without building it.
 * Every other factory calls it, then adds msg text or a dta ref or quantity and builds. SOS, team,
 * observation and round-trip messages set ack to 1, while ack and traffic messages set it to 0.
 */
package com.cc.sensamessaging.model.proto

import com.cc.sensamessaging.model.MessageType
import com.cc.sensamessaging.util.getDateFormatIso8601
import java.util.Date

class ProtoBuilder {
    companion object {
        fun createMinimalMessage(
            messageType: Int,
            messageId: Long,
            senderId: String,
            eid: String,
            date: Date,
            longitude: Double,
            latitude: Double,
            ack: Int = 0,
            sat: Int = 1
        ): MessageFormat.Message.Builder {
            // Coordinates are stored longitude first, then latitude, and narrowed to Float, so
            // they keep only about seven significant digits.
            val geoBuilder = MessageFormat.Message.newBuilder().geoBuilder
                .setType(MessageFormat.Message.Geometry.Type.POINT)
                .addCoordinates(longitude.toFloat())
                .addCoordinates(latitude.toFloat())

            val dtaBuilder = MessageFormat.Message.newBuilder().dtaBuilder
                .setAck(ack)
                .setSat(sat)

            // The id goes out as its decimal string, and a comma-separated eid becomes several
            // repeated eid entries.
            return MessageFormat.Message.newBuilder()
                .setMid(messageId.toString())
                .setMty(messageType)
                .addAllEid(convertEidToList(eid))
                .setTsp(getDateFormatIso8601(date))
                .setSid(senderId)
                .setGeo(geoBuilder)
                .setDta(dtaBuilder)
        }

        fun createSosMessage(
            messageType: Int,
            messageId: Long,
            senderId: String,
            eid: String,
            date: Date,
            longitude: Double,
            latitude: Double,
            message: String
        ): MessageFormat.Message {
            // Same fields as the minimal message with ack requested, plus the free text in msg.
            return createMinimalMessage(
                messageType,
                messageId,
                senderId,
                eid,
                date,
                longitude,
                latitude,
                ack = 1,
                sat = 1
            )
                .setMsg(message)
                .build()
        }

        fun createAckMessage(
            messageType: Int,
            messageId: Long,
            senderId: String,
            eid: String,
            date: Date,
            longitude: Double,
            latitude: Double,
            ref: String
        ): MessageFormat.Message {
            val messageBuilder: MessageFormat.Message.Builder = createMinimalMessage(
                messageType,
                messageId,
                senderId,
                eid,
                date,
                longitude,
                latitude,
                ack = 0,
                sat = 1
            )

            // dtaBuilder returns the nested builder already attached by setDta, so setting ref
            // here changes the message built below.
            messageBuilder.dtaBuilder.setRef(ref)

            return messageBuilder.build()
        }

        fun createRoundTripMessage(
            messageId: Long,
            senderId: String
        ): MessageFormat.Message {
            // The message is addressed to the sender's own id, stamped with the current time and
            // placed at 0,0.
            return createMinimalMessage(
                MessageType.ROUND_TRIP_MESSAGE,
                messageId,
                senderId,
                senderId, //Send to itself
                Date(),
                0.0,
                0.0,
                ack = 1,
                sat = 1
            )
                .build()
        }

        fun createObservationMessage(
            messageType: Int,
            messageId: Long,
            senderId: String,
            eid: String,
            date: Date,
            longitude: Double,
            latitude: Double,
            description: String,
            observationRef: String,
            quantity: Int
        ): MessageFormat.Message {
            val messageBuilder: MessageFormat.Message.Builder = createMinimalMessage(
                messageType,
                messageId,
                senderId,
                eid,
                date,
                longitude,
                latitude,
                ack = 1,
                sat = 1
            ).setMsg(description)

            // Quantity and observationRef both go into dta, while the description goes into msg.
            messageBuilder.dtaBuilder.setQty(quantity).setRef(observationRef)

            return messageBuilder.build()
        }


        fun createTeamMessage(
            messageType: Int,
            messageId: Long,
            senderId: String,
            eid: String,
            date: Date,
            longitude: Double,
            latitude: Double,
            message: String
        ): MessageFormat.Message {
            // Built the same way as the SOS message, with ack requested and text in msg.
            return createMinimalMessage(
                messageType,
                messageId,
                senderId,
                eid,
                date,
                longitude,
                latitude,
                ack = 1,
                sat = 1
            )
                .setMsg(message)
                .build()
        }

        fun createTrafficMessage(
            messageType: Int,
            messageId: Long,
            senderId: String,
            eid: String,
            date: Date,
            longitude: Double,
            latitude: Double,
            ref: String
        ): MessageFormat.Message {
            val messageBuilder: MessageFormat.Message.Builder = createMinimalMessage(
                messageType,
                messageId,
                senderId,
                eid,
                date,
                longitude,
                latitude,
                ack = 0,
                sat = 1
            )

            // Built the same way as the ack message: ack is 0 and only ref is added to dta.
            messageBuilder.dtaBuilder.setRef(ref)

            return messageBuilder.build()
        }

        /**
         * For example, "a, b,c" gives ["a","b","c"] and "a," gives ["a",""]. A string without a
         * comma stays as one entry and is not trimmed, so an empty string gives one empty entry.
         */
        private fun convertEidToList(eid: String): List<String> {
            return if (eid.contains(",")) {
                eid.split(",").map { it.trim() }
            } else {
                listOf(eid)
            }
        }
    }
}
