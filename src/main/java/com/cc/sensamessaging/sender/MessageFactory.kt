/*
 * Builds the Realm objects for outgoing messages of several kinds: SOS, observation,
 * acknowledgement, team, observation chat and traffic. Each public builder creates its own payload
 * object, then calls createMessage to create the shared Message row, links the two, and returns
 * the new message id. createMessage reads the first UserData row for sender, park and position,
 * picks the next autoIncrementId and a conversation, and marks the message WAITING. Realm only
 * allows createObject inside a write transaction, so the caller must already have one open on the
 * passed Realm.
 */
package com.cc.sensamessaging.sender

import com.cc.sensamessaging.MessageStatus
import com.cc.sensamessaging.data.helper.ConversationHelper
import com.cc.sensamessaging.data.model.Conversation
import com.cc.sensamessaging.data.model.Member
import com.cc.sensamessaging.data.model.Message
import com.cc.sensamessaging.data.model.MessageAck
import com.cc.sensamessaging.data.model.MessageObservation
import com.cc.sensamessaging.data.model.MessageSos
import com.cc.sensamessaging.data.model.MessageTraffic
import com.cc.sensamessaging.data.model.ObservationChat
import com.cc.sensamessaging.data.model.ParkMetadata
import com.cc.sensamessaging.data.model.TeamMessage
import com.cc.sensamessaging.data.model.UserData
import com.cc.sensamessaging.data.model.UserPicture
import com.cc.sensamessaging.model.MessageType

import io.realm.Realm
import io.realm.kotlin.createObject

import java.util.Date
import java.util.UUID

class MessageFactory {

    companion object {

        /**
         * Shared core of every builder; when a conversation is passed it is used as is, otherwise
         * ConversationHelper chooses one from the user data and type.
         */
        private fun createMessage(
            realm: Realm,
            messageType: Int,
            conversation: Conversation? = null
        ): Message {

            // Throws if no UserData row is stored, so user data must exist before any message is
            // built.
            val userData = getUserData(realm)!!
            val messageId = UUID.randomUUID().toString()

            val message = realm.createObject<Message>(messageId)
            // max returns null on an empty table, so the first message gets 1; if the highest
            // stored id is 41, the new message gets 42.
            val lastIncrementId = realm.where(Message::class.java).max("autoIncrementId")
            message.autoIncrementId =
                if (lastIncrementId != null) lastIncrementId.toLong() + 1 else 1
            message.messageType = messageType
            // Sender, park and coordinates are copied from the user's state at creation time, not
            // looked up again when the message is sent.
            message.senderId = userData.userSemId
            message.parkId = userData.currentParkId
            message.latitude = userData.userLatitude
            message.longitude = userData.userLongitude
            message.creationDate = Date()
            message.sendDate = Date()
            message.conversation = conversation ?: ConversationHelper
                .assignConversation(realm, userData, messageType)
            message.iridiumId = ""
            message.rockstarId = -1
            // New messages start as waiting, to be picked up for transmission later.
            message.transmissionType = MessageStatus.WAITING

            return message

        }

        fun createSos(
            realm: Realm,
            text: String,
            sender: Member? = null,
            isMe: Boolean = true,
            isDelivered: Boolean = false,
            isRead: Boolean = false,
            ref: Long = -1
        ): String {

            val messageSos = realm.createObject<MessageSos>(MessageSos::class.java)
            messageSos.content = text
            messageSos.sender = sender
            messageSos.isDelivered = isDelivered
            messageSos.isMe = isMe
            messageSos.isRead = isRead
            messageSos.ref = ref

            // The payload is created first and linked afterwards; the returned id is the Message
            // id, not the payload's.
            val message = createMessage(realm, MessageType.SOS)
            messageSos.message = message

            return message.id

        }

        fun createObservation(
            realm: Realm,
            observationCategory: Int,
            observationRef: String,
            title: String,
            quantity: Int,
            description: String,
            pictures: List<String>
        ): String {

            val messageObservation = realm.createObject<MessageObservation>(MessageObservation::class.java)
            messageObservation.categoryId = observationCategory
            messageObservation.categoryName = title
            messageObservation.description = description
            messageObservation.quantity = quantity
            // Throws NumberFormatException if observationRef is not a numeric string.
            messageObservation.ref = observationRef.toLong()

            // userPictures is a managed Realm list, so each added picture is stored with the
            // observation.
            val userPictureList = messageObservation.userPictures

            for (path in pictures) {
                val userPicture = realm.createObject<UserPicture>(UserPicture::class.java)
                userPicture.absolutePath = path
                userPicture.isUploaded = false

                // Add UserPicture to MessageObservation list
                userPictureList.add(userPicture)
            }

            messageObservation.isDeleted = false

            // The observation category doubles as the message type
            val message = createMessage(realm, observationCategory)
            messageObservation.message = message

            return message.id

        }

        /**
         * The conversation createMessage assigns is cleared again, so acknowledgements belong to
         * no conversation.
         */
        fun createAckMessage(realm: Realm, messageType: Int, ref: Long, eid: String): String {

            val messageAck = realm.createObject(MessageAck::class.java)
            messageAck.ref = ref
            messageAck.customEid = eid
            val message = createMessage(realm, messageType)
            message.conversation = null
            messageAck.message = message

            return message.id

        }

        fun createTeamMessage(realm: Realm,
                              text: String,
                              isMe: Boolean = true,
                              ref: Long = -1,
                              conversationId: String): String {

            // Stays empty when no team conversation has this id, in which case nothing is created
            // and the caller receives an empty string.
            var messageId = ""

            val teamConversation = ConversationHelper.findTeamConversationById(realm, conversationId)

            teamConversation?.let {
                val messageTeam = realm.createObject(TeamMessage::class.java)
                messageTeam.content = text
                messageTeam.sender = null
                messageTeam.isMe = isMe
                messageTeam.ref = ref

                // The message joins the team conversation directly, bypassing ConversationHelper's
                // choice.
                val message = createMessage(realm, MessageType.USER_MESSAGE, teamConversation.conversation)
                messageTeam.message = message
                teamConversation.addMessage(messageTeam)

                messageId = message.id
            }

            return messageId
        }

        fun createObservationChat(
            realm: Realm,
            text: String,
            conversationId: Long,
            sender: Member? = null,
            isMe: Boolean = true,
            isDelivered: Boolean = false,
            isRead: Boolean = false,
            ref: Long = -1
        ): String {

            // Finds the first observation whose message lives in the conversation with this
            // autoIncrementId.
            val messageObservation = realm.where(MessageObservation::class.java).equalTo(
                "message.conversation.autoIncrementId", conversationId
            ).findFirst()

            val chatMessage = realm.createObject(ObservationChat::class.java)
            chatMessage.content = text
            chatMessage.sender = sender
            chatMessage.isDelivered = isDelivered
            chatMessage.isMe = isMe
            chatMessage.isRead = isRead
            chatMessage.ref = ref

            // If no observation matches, conversation is null, so createMessage lets
            // ConversationHelper assign one; the chat message is still created but not attached to
            // any observation.
            val conversation = messageObservation?.message?.conversation
            val message = createMessage(realm, MessageType.OBSERVATION_CHAT, conversation)
            chatMessage.message = message

            messageObservation?.addObservationChat(chatMessage)

            return message.id

        }

        fun createTrafficMessage(
            realm: Realm,
            trafficRef: Long = -1
        ): String {

            // Returned empty when either the user data or the park metadata with id trafficRef is
            // missing; then no objects are created.
            var messageId = ""

            val userData = getUserData(realm)
            // With the default trafficRef of -1 this matches only metadata stored under id -1.
            val parkMetadata = realm.where(ParkMetadata::class.java)
                .equalTo("id", trafficRef)
                .findFirst()

            userData?.let { user ->
                parkMetadata?.let {
                    val messageTraffic = realm.createObject(MessageTraffic::class.java)
                    messageTraffic.trafficRef = trafficRef
                    // The traffic report takes the user's position at creation, the same values
                    // createMessage copies onto the message.
                    messageTraffic.latitude = user.userLatitude
                    messageTraffic.longitude = user.userLongitude
                    messageTraffic.isReceivedByMessage = false

                    val message = createMessage(realm, MessageType.TRAFFIC_INFO)
                    messageTraffic.message = message
                    messageTraffic.trafficItem = it

                    messageId = message.id
                }
            }

            return messageId

        }

        /**
         * Uses the first UserData row only, treating it as the single current user.
         */
        private fun getUserData(realm: Realm): UserData? {
            return realm.where(UserData::class.java).findFirst()
        }
    }
}
