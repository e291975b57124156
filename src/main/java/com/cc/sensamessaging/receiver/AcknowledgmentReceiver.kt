/*
 * Applies incoming acknowledgments to locally stored messages. handleMessage reads the received
 * type and sends delivery acks to handleDeliveredAck and SOS-read acks to handleSosReadAck. Both
 * look up the stored Message whose autoIncrementId equals the ack's messageRef. They then flag the
 * matching MessageSos or ObservationChat record and update conversation data using firstEid from
 * the Receiver base. Both change managed Realm objects in place, so the realm must be in a write
 * transaction while they run.
 */
package com.cc.sensamessaging.receiver

import com.cc.sensamessaging.data.helper.ConversationHelper
import com.cc.sensamessaging.data.model.Message
import com.cc.sensamessaging.data.model.MessageSos
import com.cc.sensamessaging.data.model.ObservationChat
import com.cc.sensamessaging.format.GenericFormat
import com.cc.sensamessaging.model.MessageType
import com.cc.sensamessaging.notification.NotificationManager

import io.realm.Realm

class AcknowledgmentReceiver(
        realm: Realm,
        messageReceived: GenericFormat,
        notificationManager: NotificationManager
) : Receiver(realm, messageReceived, notificationManager) {

    /**
     * Returns true for every ack type, including types that neither branch matches, which are left
     * untouched.
     */
    override fun handleMessage(): Boolean {
        when (messageReceived.messageType()) {
            MessageType.RECEIVED_MESSAGE_ACK -> {
                handleDeliveredAck()
            }
            MessageType.TYPE_SOS_READ -> {
                handleSosReadAck()
            }
        }


        return true

    }

    private fun handleDeliveredAck() {
        val messageRef = messageReceived.messageRef()

        println("message ref = " + messageRef)
        // If no stored message has that autoIncrementId, the ack is dropped and nothing changes.
        val message = realm.where(Message::class.java).equalTo("autoIncrementId", messageRef).findFirst()
        if (message != null) {
            var messageId = message.id
            when (message.messageType) {
                MessageType.SOS -> {
                    // A query that throws is printed and treated like a missing record, so the
                    // flag update is skipped.
                    var messageSos = try{
                        realm.where(MessageSos::class.java).equalTo("message.id", messageId).findFirst()
                    }catch(e:Exception){
                        e.printStackTrace()
                        null

                    }
                    messageSos?.isDelivered = true
                }
                // No status record is updated for user messages here; only the conversation fields
                // below change.
                MessageType.USER_MESSAGE -> {
                }

                MessageType.OBSERVATION_CHAT -> {
                    var observationChat = try {
                        realm.where(ObservationChat::class.java).equalTo("message.id", messageId).findFirst()
                    }catch (e: Exception){
                        e.printStackTrace()
                        null
                    }
                    if (observationChat != null) {
                        observationChat.isDelivered = true

                    }
                }
            }

            // Runs for every found message, whatever its type; a null conversation skips both
            // assignments.
            message.conversation?.conversationEid = firstEid
            message.conversation?.isRegistered = true

        }
    }

    /**
     * A read ack implies delivery, so both isDelivered and isRead are set.
     */
    private fun handleSosReadAck() {
        val messageRef = messageReceived.messageRef()

        val message = realm.where(Message::class.java).equalTo("autoIncrementId", messageRef).findFirst()
        if (message != null) {
            var messageId = message.id

            when (message.messageType) {
                MessageType.SOS -> {
                    var messageSos = try {
                        realm.where(MessageSos::class.java).equalTo("message.id", messageId).findFirst()
                    }catch (e: Exception){
                        e.printStackTrace()
                        null
                    }
                    if (messageSos != null) {
                        messageSos.isDelivered = true
                        messageSos.isRead = true
                    }
                    // Called even when no MessageSos record was found, but only for SOS and
                    // observation-chat messages; other message types get no update at all.
                    ConversationHelper.updateConversation(realm, messageRef, firstEid)

                }
                MessageType.OBSERVATION_CHAT -> {
                    var observationChat = try {
                        realm.where(ObservationChat::class.java).equalTo("message.id", messageId).findFirst()
                    }catch (e: Exception){
                        e.printStackTrace()
                        null
                    }
                    if (observationChat != null) {
                        observationChat.isDelivered = true
                        observationChat.isRead = true

                    }
                    ConversationHelper.updateConversation(realm, messageRef, firstEid)

                }
            }


        }
    }
}
