/*
 * Does all its work in the constructor. It picks a Receiver subclass from the message type and
 * runs its handleMessage inside a Realm transaction, but only once the push token is registered.
 * It then stores and routes a received-acknowledgment when one is needed, and finally closes the
 * Realm it was given. Because runBlocking blocks the calling thread and every step is synchronous,
 * the class is marked for worker threads. The caller must not use the Realm after construction.
 */
package com.cc.sensamessaging.receiver

import android.util.Log
import androidx.annotation.WorkerThread
import com.cc.sensamessaging.data.prefs.UserPreferences
import com.cc.sensamessaging.format.GenericFormat
import com.cc.sensamessaging.model.MessageType
import com.cc.sensamessaging.network.SensaRouter
import com.cc.sensamessaging.notification.NotificationManager
import com.cc.sensamessaging.sender.MessageFactory
import io.realm.Realm
import kotlinx.coroutines.runBlocking

/*
 * This class handles received messages
 * Parse the message and store it in the db
 * */
@WorkerThread
class MessageReceiver(val realm: Realm, private val messageReceived: GenericFormat, receivedBySat: Boolean, router: SensaRouter, notificationManager: NotificationManager) {

    init {
        Log.d("SaveMessageReceived", messageReceived.toString())
        // Types not listed here go to DefaultReceiver, which still reports that an acknowledgment
        // is needed.
        val receiver: Receiver = when (messageReceived.messageType()) {
            MessageType.TYPE_ALERT, MessageType.TYPE_ALERT_SOLVED -> AlertReceiver(realm, messageReceived, notificationManager)
            MessageType.RECEIVED_MESSAGE_ACK, MessageType.TYPE_SOS_READ -> AcknowledgmentReceiver(realm, messageReceived, notificationManager)
            MessageType.USER_MESSAGE -> TeamMessageReceiver(realm, messageReceived, notificationManager)
            MessageType.SOS, MessageType.SOS_FROM_EPP -> SosReceiver(realm, messageReceived, notificationManager)
            MessageType.OBSERVATION_CHAT -> ObservationChatReceiver(realm, messageReceived, notificationManager)
            MessageType.RENTAL_ROCKSTAR, MessageType.RENTAL_IRIDIUM -> RentalReceiver(realm, messageReceived, notificationManager)
            MessageType.TYPE_TRAFFIC_INFO -> TrafficReceiver(realm, messageReceived, notificationManager)
            MessageType.ROUND_TRIP_MESSAGE -> RoundTripReceiver(realm, messageReceived, notificationManager)
            else -> DefaultReceiver(realm, messageReceived, notificationManager)
        }

        // needAck stays false when the push token is not registered, so such messages are neither
        // stored nor acknowledged.
        var needAck = false

        // Only handle the message once the push token is registered
        runBlocking {
            val pref = UserPreferences()
            if (pref.pushTokenRegistered) {
                // The transaction covers every object the chosen receiver creates; if
                // handleMessage throws, Realm cancels the transaction and rethrows.
                realm.executeTransaction {
                    needAck = receiver.handleMessage()
                }
            }
        }

        val requestAck = messageReceived.ack()

        // Acknowledge if not received by satellite, or if received by satellite and an ack was requested
        if ((needAck && !receivedBySat) || (needAck && receivedBySat && requestAck == 1)) {
            var ackMessageId = ""
            // The ack message is committed in its own transaction before the router is given its
            // id.
            realm.executeTransaction { ackMessageId = createReceivedAck() }

            //Send ack to sender
            router.sendMessage(ackMessageId, MessageType.RECEIVED_MESSAGE_ACK)
        }

        realm.close()
    }

    private fun createReceivedAck(): String {
        // Copying the event ids into a new list leaves the received message's list unchanged.
        val eid = messageReceived.eventId().toMutableList()

        // With eventId ["e1"], sender "u7" and ack 0, the joined string is "e1, c:u7". With any
        // other ack value it is "e1, u7".
        if (messageReceived.ack() == 0) {
            eid.add("c:${messageReceived.senderId()}")
        } else {
            eid.add(messageReceived.senderId())
        }

        return MessageFactory.createAckMessage(realm, MessageType.RECEIVED_MESSAGE_ACK, messageReceived.messageId(), eid.joinToString())
    }
}
