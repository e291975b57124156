package com.cc.sensamessaging.receiver

import com.cc.sensamessaging.MessageStatus
import com.cc.sensamessaging.data.model.Conversation
import com.cc.sensamessaging.data.model.Member
import com.cc.sensamessaging.data.model.Message
import com.cc.sensamessaging.data.model.UserData
import com.cc.sensamessaging.format.GenericFormat
import com.cc.sensamessaging.notification.NotificationManager
import com.cc.sensamessaging.util.getDateFromFormatIso8601
import io.realm.Realm
import java.util.Date
import java.util.UUID

abstract class Receiver (
    protected val realm: Realm,
    protected val messageReceived: GenericFormat,
    private val notificationManager: NotificationManager
){
    /**
     * Abstract
     * Method to handle the message from receiver
     * @return true if the message receiver handled the message and we don't need others receiver
     */
    abstract fun handleMessage() : Boolean

    /**
     * helper
     * Generate a notification on system of all new notification
     */
    fun sendNotification(title: String, message: String) {
        notificationManager.putNotification(messageReceived.messageType(), title, message)
    }

    /**
     * helper
     * Method to create a new message and fill with all needed information
     */
    fun createMessage() : Message {
        // The message gets a random UUID as its key. Realm only allows createObject inside an open
        // write transaction, so callers must have one open.
        val newMessage = realm.createObject(Message::class.java, UUID.randomUUID().toString())

        // Ids continue from the highest stored autoIncrementId. For example, if the max is 41,
        // this message gets 42. With no stored value the id is 1.
        val maxId = newMessage.realm.where(Message::class.java).max("autoIncrementId")
        newMessage.autoIncrementId = maxId?.let { it.toLong() + 1 } ?: 1L

        newMessage.messageType = messageReceived.messageType()
        newMessage.senderId = messageReceived.senderId()
        newMessage.parkId = getParkId()
        newMessage.transmissionType = MessageStatus.RECEIVED
        newMessage.latitude = getLatitude()
        newMessage.longitude = getLongitude()
        newMessage.creationDate = Date()
        // The send date comes from the message's ISO 8601 timestamp, while creationDate is the
        // local receive time.
        newMessage.sendDate = getDateFromFormatIso8601(messageReceived.timestamp())
        newMessage.rockstarId = -1
        newMessage.iridiumId = ""
        // This stays null when no conversation matches the first event id.
        newMessage.conversation = conversation
        return newMessage
    }

    /**
     * helper
     * Fetch the conversation associated with the message
     */
    private val conversation: Conversation?
        get() {
            // This throws if eventId() is empty.
            val eid = firstEid
            return realm.where(Conversation::class.java).equalTo("conversationEid", eid).findFirst()
        }


    /**
     * helper
     * Fetch the sender inside the database
     */
    fun getSender() : Member? {
        return realm.where(Member::class.java).equalTo("semId", messageReceived.senderId()).findFirst()
    }

    /**
     * helper
     * Fetch the first Eid on the message
     */
    protected val firstEid: String
        get() = messageReceived.eventId()[0]

    /**
     * helper
     * Fetch longitude on the message
     */
    fun getLongitude() : Double {
        // Index 0 of geoPoint is longitude and index 1 is latitude. A missing point gives 0.0.
        return messageReceived.geoPoint()?.get(0) ?: 0.0
    }

    /**
     * helper
     * Fetch latitude on the message
     */
    fun getLatitude() : Double {
        return messageReceived.geoPoint()?.get(1) ?: 0.0
    }

    /**
     * helper
     * Fetch the user data entity
     */
    protected fun getUserData(): UserData? {
        // Only the first UserData row is read.
        return realm.where(UserData::class.java).findFirst()
    }

    /**
     * Function to get the park id
     * \n Let 11_123_456 be the senderId so the result will be 123
     */
    fun getParkId(): Int {
        // The sender id must have exactly three parts separated by "_", with a numeric middle
        // part. For example, "11_123_456" gives 123, while "11_123" or "11_abc_456" gives -1.
        return if (messageReceived.senderId().contains("_")) {
            val parts = messageReceived.senderId().split("_")
            if (parts.size == 3) {
                try {
                    Integer.parseInt(parts[1])
                } catch (e : NumberFormatException) {
                    -1
                }
            } else -1
        } else -1
    }

}
