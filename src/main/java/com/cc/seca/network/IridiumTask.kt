/*
 * Sends one stored message over the Iridium link as a short-burst SMS and records the result in
 * its transmission status. handleMessage picks the message only while it is WAITING and encodes it
 * as an ISO-8859-1 string. It then gives the message a fresh UUID iridiumId, marks it SENDING and
 * hands it to SipManager. True moves it to RECEIVED_BY_TRACKER, while false or an exception
 * restores WAITING.
 */
package com.cc.seca.network

import com.cc.iridium_connect.sip.SipManager
import com.cc.seca.data.database.SensaDb
import com.cc.sensamessaging.MessageStatus
import com.cc.sensamessaging.data.model.Message
import com.cc.sensamessaging.helper.MsgPackMessageHelper
import com.cc.sensamessaging.network.RouteMessage
import java.util.Date
import java.util.UUID

object IridiumTask {
    suspend fun handleMessage(routeMessage: RouteMessage) {
        val realm = SensaDb.ioInstance

        val msg =  realm.where(Message::class.java)
            .equalTo("id", routeMessage.messageId)
            .equalTo("transmissionType", MessageStatus.WAITING)
            .findFirst()

        if (msg != null) {
            val body = MsgPackMessageHelper.toStringISO_8859_1(realm, msg.id, msg.messageType)
            if (body != null) {
                println(body)
                try {
                    // A new UUID is made on every attempt, so a retry carries a different id from
                    // earlier ones. It must be written before sendSMS, which reads msg.iridiumId.
                    generateNewIridiumId(msg)
                    setStatus(msg, MessageStatus.SENDING)
                    if (SipManager.getInstance().sendSMS(body, "SBDMO", msg.iridiumId)) {
                        setStatus(msg, MessageStatus.RECEIVED_BY_TRACKER)
                    } else {

                        setStatus(msg, MessageStatus.WAITING)
                    }
                } catch (e : Exception) {
                    setStatus(msg, MessageStatus.WAITING)
                }
            }
        }
        // Closed only after every transaction on msg has run.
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
     * Runs in its own transaction, committed before setStatus opens the next one.
     */
    private fun generateNewIridiumId(message: Message) {
        message.realm.executeTransaction {
            message.iridiumId = UUID.randomUUID().toString()
        }
    }
}
