/*
 * Sends one stored message over the cellular HTTP API and records the outcome as its transmission
 * status. handleMessage loads the message only while it is WAITING, encodes it, marks it SENDING
 * and awaits the API call. A 200 reply moves it to MOBILE, first uploading photos for
 * observations. Any other reply or exception returns it to WAITING. All status writes go through
 * setStatus on the message's own Realm, which must still be open.
 */
package com.cc.seca.network

import com.cc.seca.data.database.SensaDb
import com.cc.seca.task.UploadPhotoTask
import com.cc.sensamessaging.MessageStatus
import com.cc.sensamessaging.data.model.Message
import com.cc.sensamessaging.helper.MsgPackMessageHelper
import com.cc.sensamessaging.model.SemApi
import com.cc.sensamessaging.network.RouteMessage
import java.util.Date

object CellularTask {
    suspend fun handleMessage(routeMessage: RouteMessage) {
        val realm = SensaDb.ioInstance

        // Matching on WAITING skips messages already SENDING or sent, so a repeated route event
        // does not resend.
        val msg =  realm.where(Message::class.java)
            .equalTo("id", routeMessage.messageId)
            .equalTo("transmissionType", MessageStatus.WAITING)
            .findFirst()

        if (msg != null) {
            val body = MsgPackMessageHelper.toRequestBody(realm, msg.id, msg.messageType)
            if (body != null) {
                println(body)
                try {
                    // Marked before the network call, so sendDate records when the attempt began.
                    setStatus(msg, MessageStatus.SENDING)
                    val response = SemApi.instance.sendMsgPackMessage(body).await()

                    // Any code other than 200, even another 2xx, counts as failure and puts the
                    // message back to WAITING for a later attempt.
                    if (response.code() != 200) {
                        setStatus(msg, MessageStatus.WAITING)
                    } else {
                        // Runs before MOBILE is set, so an exception while uploading photos falls
                        // into the catch and leaves the message WAITING.
                        if (msg.isObservation()) {
                            val eid = response.body()?.event_id
                            uploadPhoto(eid, msg)
                        }
                        setStatus(msg, MessageStatus.MOBILE)
                    }
                } catch (e : Exception) {
                    setStatus(msg, MessageStatus.WAITING)
                }
            }
        }
        // Must come last: msg is a live Realm object and setStatus writes through this instance.
        realm.close()
    }

    private fun setStatus(message: Message, status : Int) {
        message.realm.executeTransaction{
            message.transmissionType = status
            if (status == MessageStatus.SENDING) {
                message.sendDate = Date()
            }
        }
    }

    /**
     * Returns false when there is no event id.
     */
    internal suspend fun uploadPhoto(eid: String?, msg: Message) : Boolean {
        // With a null event id nothing is uploaded and false is returned.
        if (eid != null) {
            return UploadPhotoTask(eid, msg).uploadAll()
        }
        return false
    }
}
