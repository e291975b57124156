/*
 * Stores an incoming chat line as an ObservationChat attached to the MessageObservation whose
 * conversation matches firstEid, skipping repeats. It relies on the caller's open transaction.
 */
package com.cc.sensamessaging.receiver

import com.cc.sensamessaging.data.model.MessageObservation
import com.cc.sensamessaging.data.model.ObservationChat
import com.cc.sensamessaging.format.GenericFormat
import com.cc.sensamessaging.notification.NotificationManager
import io.realm.Realm

class ObservationChatReceiver : Receiver {

    constructor(realm: Realm, messageReceived: GenericFormat, notificationManager: NotificationManager) : super(realm, messageReceived, notificationManager)

    override fun handleMessage(): Boolean {
        if (messageExist()) return false
        // When no observation matches, nothing is stored, yet true is still returned, so the
        // caller acknowledges the message.
        realm.where(MessageObservation::class.java).equalTo("message.conversation.conversationEid", firstEid).findFirst()?.let {
            val obsChat = realm.createObject(ObservationChat::class.java).apply {
                content = messageReceived.text()
                // The chat is marked as coming from someone else, already delivered and unread.
                isMe = false
                isDelivered = true
                isRead = false
                ref = messageReceived.messageId()
                sender = getSender()
                message = createMessage()
            }
            it.observationChats.add(obsChat)
        }
        return true
    }

    /**
     * A duplicate needs the same ref, sender and conversation, so the same ref from another sender
     * is stored again.
     */
    private fun messageExist(): Boolean {
        return realm.where(ObservationChat::class.java)
                .equalTo("ref", messageReceived.messageId())
                .equalTo("message.senderId", messageReceived.senderId())
                .equalTo("message.conversation.conversationEid", firstEid)
                .findFirst() != null
    }
}
