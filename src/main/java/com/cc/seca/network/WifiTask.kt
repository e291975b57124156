package com.cc.seca.network

import com.cc.seca.data.database.SensaDb
import com.cc.seca.task.UploadPhotoTask
import com.cc.sensamessaging.MessageStatus
import com.cc.sensamessaging.data.model.Message
import com.cc.sensamessaging.helper.MsgPackMessageHelper
import com.cc.sensamessaging.model.SemApi
import com.cc.sensamessaging.network.RouteMessage
import java.io.IOException
import java.util.Date
import java.util.concurrent.ExecutionException

object WifiTask {

    /**
     * Take the packet message and format it into an array of bytes
     * through message pack and network request through the sem
     * api.
     */
    suspend fun handleMessage(routeMessage: RouteMessage) {
        // This instance must be closed on every exit path, including the early returns below.
        val realm = SensaDb.ioInstance

        // Find the waiting message.
        val message = realm.where(Message::class.java)
                .equalTo("id", routeMessage.messageId)
                .equalTo("transmissionType", MessageStatus.WAITING)
                .findFirst() ?: run {
            realm.close()
            return
        }

        // Start processing message by preparing the MsgPack request body
        // of the message that will be sent through Wifi.
        val body = MsgPackMessageHelper.toRequestBody(
                realm,
                message.id,
                message.messageType
        ) ?: run {
            realm.close()
            return
        }

        // Log message.
        println(body)

        try {
            // Marking the message as sending stamps its send date. Only waiting messages are
            // queried, so another call won't pick it up while it is in flight.
            setStatus(message, MessageStatus.SENDING)

            // We'll be utilizing coroutine to handle the callback.
            val response = SemApi.Companion.instance
                    .sendMsgPackMessage(body)
                    .await()

            // Any other status code, or any exception, puts the message back to waiting so a later
            // call finds it again.
            if (response.code() == 200) {
                // Upload all items if the message is an observation.
                if (message.isObservation()) {
                    val responseBody = response.body()

                    // A missing body or event id makes uploadPhoto return false. That result is
                    // ignored, so the status still becomes wifi.
                    uploadPhoto(responseBody?.event_id, message)
                }

                try {
                    setStatus(message, MessageStatus.WIFI)
                } catch (e: Exception) {
                    setStatus(message, MessageStatus.WAITING)
                }
            } else {
                setStatus(message, MessageStatus.WAITING)
            }
        } catch (e: Exception) {
            setStatus(message, MessageStatus.WAITING)
        }

        realm.close()
    }

    /**
     * Set the status of the message.
     */
    private fun setStatus(message: Message, status: Int) {
        // The change is written in a blocking transaction on the realm the message belongs to.
        message.realm.executeTransaction {
            message.transmissionType = status
            if (status == MessageStatus.SENDING) {
                message.sendDate = Date()
            }

            return@executeTransaction
        }
    }

    /**
     * Upload all media files associated with an event.
     */
    @Throws(IOException::class, InterruptedException::class, ExecutionException::class)
    internal suspend fun uploadPhoto(eid: String?, message: Message): Boolean {
        // Without an event id there is nothing to attach media to.
        eid ?: run { return false }

        return UploadPhotoTask(
                eid, message
        ).uploadAll()
    }

}
