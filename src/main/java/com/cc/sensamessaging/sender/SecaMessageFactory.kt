package com.cc.sensamessaging.sender

import com.cc.sensamessaging.MessageStatus
import com.cc.sensamessaging.data.helper.ConversationHelper
import com.cc.sensamessaging.data.model.AlertArea
import com.cc.sensamessaging.data.model.Conversation
import com.cc.sensamessaging.data.model.GeoPoint
import com.cc.sensamessaging.data.model.GeoPolygon
import com.cc.sensamessaging.data.model.Message
import com.cc.sensamessaging.data.model.MessageAlert
import com.cc.sensamessaging.data.model.MessageSos
import com.cc.sensamessaging.data.model.ObservationChat
import com.cc.sensamessaging.data.model.UserData
import com.cc.sensamessaging.model.MessageType

import io.realm.Realm

import java.util.Date
import java.util.UUID

/**
 * Utility class to simplify creation of messages
 */
class SecaMessageFactory {
    companion object {
        /**
         * Generic function to create a message
         *
         * @param messageType The type of the message
         *
         */
        private fun createMessage(
                realm: Realm,
                messageType: Int,
                conversation: Conversation? = null
        ): Message {
            // Throws NullPointerException if no UserData row is stored yet. The sender, park and
            // position all come from that row.
            val user = getUserData(realm)!!
            // Realm requires an open write transaction here. The primary key is a fresh UUID
            // string, and that string is the id returned to callers.
            return realm.createObject(Message::class.java, UUID.randomUUID().toString()).apply {
                //Assign a new id to the message
                this.autoIncrementId = (realm.where(Message::class.java).max("autoIncrementId")?.toLong() ?: 0L) + 1L
                this.messageType = messageType
                this.senderId = user.userSemId
                this.parkId = user.currentParkId
                this.latitude = user.userLatitude
                this.longitude = user.userLongitude
                this.creationDate = Date()
                this.sendDate = Date()
                // A conversation passed in is used as is. Otherwise ConversationHelper picks one
                // from the user and the message type.
                this.conversation = conversation
                        ?: ConversationHelper.assignConversation(realm, user, messageType)
                this.iridiumId = ""
                this.rockstarId = -1
                this.transmissionType = MessageStatus.WAITING
            }
        }

        //<editor-fold desc="Message creation methods">
        /**
         * Creates a message.
         *
         * @param conversationId is the key of a conversation that already exist
         * @param text is the message body
         * @return the id of the message
         */
        fun createMessage(
                realm: Realm,
                conversationId: Long,
                text: String
        ): String {
            // If the conversation is unknown or its type is not handled below, nothing is created
            // and "" is returned.
            val conversation = ConversationHelper.findConversationById(realm, conversationId)
            if (conversation != null) {
                when (conversation.conversationType) {
                    MessageType.SOS, MessageType.SOS_FROM_EPP -> {
                        // The conversation already exists, so an empty recipient list is enough.
                        // Recipients only matter when a conversation has to be created.
                        return createSos(realm, text, listOf(), conversation)
                    }
                    // Observation conversations (2, 14) take replies as observation chats, as 33 does.
                    MessageType.POACHING_OBSERVATION, MessageType.UNSAFE_SITUATION, MessageType.OBSERVATION_CHAT -> {
                        return createObservationChat(realm, text, listOf(), conversation)
                    }
                }
            }
            // An empty string means no message was created, so callers must check for it before
            // looking the id up.
            return ""
        }

        /**
         * Creates a SOS message.
         *
         * @param recipient is the list of receivers
         * @param text is the message body
         * @param conversation is the conversation
         * @return the id of the message
         */
        fun createSos(
                realm: Realm,
                text: String,
                recipient: List<String>,
                conversation: Conversation? = null
        ): String {
            // This createObject form takes no primary key value, so MessageSos must not declare
            // one.
            val sos = realm.createObject(MessageSos::class.java).apply {
                this.content = text
                this.sender = null
                // The SOS is authored locally, so it is flagged as mine; acknowledgements set it
                // delivered and read.
                this.isDelivered = false
                this.isMe = true
                this.isRead = false
                this.ref = -1L
            }
            // Without a conversation, a new type-1 one is created and named after the recipient
            // list's toString(). For example, listOf("a", "b") gives "[a, b]".
            val finalConversation = conversation ?: ConversationHelper
                    .createConversation(realm, null, null, recipient.toString(),
                            MessageType.SOS).apply {
                        this.conversationName = recipient.toString()
                        this.lastMessageDate = Date()
                        this.isInitiatedByMe = true
                    }
            // The message type 1 matches the conversation type created above. The returned id is
            // the Message UUID, not an id of the SOS object.
            sos.message = SecaMessageFactory.createMessage(realm, MessageType.SOS, finalConversation)
            return sos.message!!.id
        }


        /**
         * Creates a OBSERVATION message.
         *
         * @param recipient is the list of receivers
         * @param text is the message body
         * @param conversation is the [Conversation]
         * @return the id of the message
         */
        private fun createObservationChat(
                realm: Realm,
                text: String,
                recipient: List<String>,
                conversation: Conversation? = null
        ): String {
            //Create the message
            val observationChat = realm.createObject(ObservationChat::class.java).apply {
                this.content = text
                this.sender = null
                this.isDelivered = false
                this.isMe = true
                this.isRead = false
                this.ref = -1L
            }
            // Same as SOS, but the new conversation and the message both use type 33.
            val finalConversation: Conversation = conversation ?: ConversationHelper
                    .createConversation(realm, null, null, recipient.toString(),
                            MessageType.OBSERVATION_CHAT).apply {
                        this.conversationName = recipient.toString()
                        this.lastMessageDate = Date()
                        this.isInitiatedByMe = true
                    }
            //Create the message
            observationChat.message = SecaMessageFactory.createMessage(realm, MessageType.OBSERVATION_CHAT, finalConversation)
            return observationChat.message!!.id
        }


        /**
         * Creates a alert message.
         *
         * @param recipient is the list of receivers
         * @param alertTitle is the alert title
         * @param alertDescription is the alert description
         * @param alertType is the alert type
         * @param alertArea is the area the alert affects
         * @return the new alert
         */
        fun createAlert(
                realm: Realm,
                alertTitle: String,
                alertDescription: String,
                alertType: String,
                alertArea: List<DoubleArray>,
                recipient: List<String>
        ): MessageAlert {
            //Create the alert
            val alert = realm.createObject(MessageAlert::class.java).apply {
                // The next id is the current maximum plus one, or 1 when no alerts exist. For
                // example, a maximum of 7 gives 8.
                this.id = (realm.where(MessageAlert::class.java).max("id")?.toLong() ?: 0L) + 1L
                this.title = alertTitle
                this.description = alertDescription
                this.type = alertType
                this.isSolved = false
                this.isRead = true
                this.area = createPolygonArea(realm, alertArea)
                this.ref = 0
                this.icon = null
            }
            //Create a new conversation for the alert
            val conversation = ConversationHelper
                    .createConversation(realm, null, null,
                            recipient.toString(), MessageType.TYPE_ALERT).apply {
                        // Alert conversations take the alert title as their name, while SOS
                        // conversations use the recipient list.
                        this.conversationName = alertTitle
                        this.lastMessageDate = Date()
                        this.isInitiatedByMe = true
                    }
            //Create the message
            alert.message = SecaMessageFactory.createMessage(realm, MessageType.TYPE_ALERT, conversation)
            // Unlike the other creators, this returns the alert object itself rather than a
            // message id.
            return alert
        }
        //</editor-fold>

        //<editor-fold desc="Helper Functions">
        /**
         * Creates a polygon object
         *
         * @param polygon A list of coordinates that conform the polygon
         * @return A [AlertArea] object recently created
         */
        private fun createPolygonArea(realm: Realm, polygon: List<DoubleArray>): AlertArea {
            return realm.createObject(AlertArea::class.java).apply {
                this.type = "Polygon"
                // If polygons is null the safe call skips it and the area has no polygon. Each
                // area holds exactly one polygon.
                this.polygons?.add(createGeoPolygon(realm, polygon))
            }
        }

        /**
         * Create a [GeoPolygon] object
         *
         * @param polygon The [GeoPolygon] coordinates
         * @return A [GeoPolygon] object
         */
        private fun createGeoPolygon(realm: Realm, polygon: List<DoubleArray>): GeoPolygon {
            val geoPolygon = realm.createObject(GeoPolygon::class.java)
            //Create each of the geopoints (latLng) by creating them dynamically with Realm
            for (point in polygon) {
                realm.createObject(GeoPoint::class.java).apply {
                    // Each point is [longitude, latitude], in GeoJSON order. A point with fewer
                    // than two values throws ArrayIndexOutOfBoundsException.
                    this.longitude = point[0]
                    this.latitude = point[1]
                }.also {
                    // Points are appended in input order. An empty list leaves a polygon with no
                    // coordinates.
                    geoPolygon.coordinate.add(it)
                }
            }
            return geoPolygon
        }

        /**
         * Returns null when the table is empty. With several rows, only the first is used.
         */
        private fun getUserData(realm: Realm) = realm.where(UserData::class.java).findFirst()
        //</editor-fold>
    }
}
