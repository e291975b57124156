/*
 * Stores an incoming SOS in Realm as a MessageSos, unless one with the same ref, sender and first
 * event id already exists. It links the SOS to a conversation, creating and naming one when none
 * exists. It closes that conversation when the close flag is 1, then sends a notification.
 */
package com.cc.sensamessaging.receiver

import com.cc.sensamessaging.data.helper.ConversationHelper
import com.cc.sensamessaging.data.model.MessageSos
import com.cc.sensamessaging.format.GenericFormat
import com.cc.sensamessaging.model.MessageType
import com.cc.sensamessaging.notification.NotificationManager
import io.realm.Realm

class SosReceiver(realm: Realm, messageReceived: GenericFormat, notificationManager: NotificationManager) :
        Receiver(realm, messageReceived, notificationManager) {

    override fun handleMessage(): Boolean {
        // A duplicate returns false before anything is written, so a redelivered SOS creates no
        // second record and no second notification.
        if(messageExist()) return false

        val message = realm.createObject(MessageSos::class.java)
        message.content = messageReceived.text()
        message.isMe = false
        message.isDelivered = true
        message.isRead = false
        message.ref = messageReceived.messageId()
        message.sender = getSender()
        message.message = createMessage()
        // The SOS of a new event opens its conversation, as the synchronisation does.
        message.message?.apply {
            // The elvis keeps an existing conversation untouched. Only a new one gets a name,
            // taken from the sender's toString or from the raw senderId when there is no sender,
            // and a last date equal to this message's sendDate.
            conversation = conversation ?: ConversationHelper.createConversation(realm, null, firstEid, senderId, MessageType.SOS).apply {
                isRegistered = true
                conversationName = getSender()?.toString() ?: senderId
                lastMessageDate = sendDate
            }
        }

        // clo == 1 means the SOS has been closed, so its conversation is closed too
        if( messageReceived.clo() == 1){
            message.message?.conversation?.isOpen = false
        }

        sendNotification("SOS", messageReceived.text())

        return true
    }

    private fun messageExist(): Boolean {

        // The duplicate key has three parts. The same ref from the same sender in a different
        // event's conversation still counts as new.
        return realm.where(MessageSos::class.java)
                .equalTo("ref", messageReceived.messageId())
                .equalTo("message.senderId", messageReceived.senderId())
                .equalTo("message.conversation.conversationEid", firstEid)
                .findFirst() != null
    }

}
