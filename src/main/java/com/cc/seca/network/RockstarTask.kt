/*
 * Sends one stored message through the Rockstar satellite service and records the outcome on the
 * message. handleMessage picks the message only while it is WAITING and encodes it to bytes. It
 * marks the message SENDING, then calls rockstarConnect.sendMessage, which returns a short id or
 * NOT_SENT. A real id is stored as rockstarId and the message stays SENDING. NOT_SENT or an
 * exception restores WAITING.
 */
package com.cc.seca.network

import com.cc.rockstar.RockstarConnect
import com.cc.seca.getInjector
import com.cc.seca.data.database.SensaDb
import com.cc.sensamessaging.MessageStatus
import com.cc.sensamessaging.data.model.Message
import com.cc.sensamessaging.helper.MsgPackMessageHelper
import com.cc.sensamessaging.network.RouteMessage
import java.util.Date

object RockstarTask {
    /**
     * Sentinel id that sendMessage returns when nothing was queued.
     */
    private const val NOT_SENT: Short = -1

    /**
     * Resolved from the injector on the first handleMessage call, not when the object loads.
     */
    private val rockstarConnect: RockstarConnect by lazy { getInjector().rockstarService() }

    suspend fun handleMessage(routeMessage: RouteMessage) {
        val realm = SensaDb.ioInstance
        val msg =  realm.where(Message::class.java)
            .equalTo("id", routeMessage.messageId)
            .equalTo("transmissionType", MessageStatus.WAITING)
            .findFirst()

        if (msg != null) {
            val body = MsgPackMessageHelper.toBytes(realm, msg.id, msg.messageType)
            if (body != null) {
                println(body)
                try {
                    setStatus(msg, MessageStatus.SENDING)
                    val rockstarId = rockstarConnect.sendMessage(body)
                    if (rockstarId != NOT_SENT) {
                        setSatId(msg, rockstarId)
                        // Writing SENDING again stamps sendDate a second time, so it holds the
                        // time after sendMessage returned, not when the attempt began.
                        setStatus(msg, MessageStatus.SENDING)
                    } else {
                        setStatus(msg, MessageStatus.WAITING)
                    }
                } catch (e : Exception) {
                    setStatus(msg, MessageStatus.WAITING)
                }
            }
        }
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
     * Kept in a separate transaction that commits before the status update that follows.
     */
    private fun setSatId(message: Message, newSatId: Short) {
        message.realm.executeTransaction {
            message.rockstarId = newSatId
        }
    }

}
