/*
 * Connects SIP service callbacks to the Realm database. Status events are mapped to a
 * MessageStatus and written to the message with the matching Iridium id. Incoming payloads are
 * decoded from MsgPack and handed to MessageReceiver together with SensaNotifManager. All work
 * runs in ioScope on the disk IO executor, and serviceDestroyed cancels that scope's job.
 */
package com.cc.seca.service

import android.util.Log
import com.cc.iridium_connect.sip.SipServiceHelper
import com.cc.seca.data.database.SensaDb
import com.cc.seca.getInjector
import com.cc.seca.network.Router
import com.cc.seca.util.AppExecutors
import com.cc.sensamessaging.MessageStatus
import com.cc.sensamessaging.data.model.Message
import com.cc.sensamessaging.model.SensaMessage
import com.cc.sensamessaging.receiver.MessageReceiver
import io.realm.Realm
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch

class SipService : SipServiceHelper() {

    // Coroutine things
    private val ioJob = Job()
    private val ioScope = CoroutineScope(AppExecutors.diskIO().asCoroutineDispatcher() + ioJob)
    private val router: Router by lazy { getInjector().router() }

    override fun handleIncomingEvent(messageId: String?, status: String?) {
        // For example, "sent" becomes SATELLITE, and a null or unknown status becomes WAITING.
        val transmitType = when (status ?: "") {
            "processing" -> MessageStatus.SENDING
            "sent" -> MessageStatus.SATELLITE
            else -> MessageStatus.WAITING
        }
        ioScope.launch {
            // When messageId is null, the update is skipped completely.
            messageId?.run {
                val bgRealm = SensaDb.ioInstance
                bgRealm.executeTransaction {
                    // If no message has this id, findFirst returns null and the transaction
                    // changes nothing.
                    getMessageByIridiumId(it, this)?.transmissionType = transmitType
                }
                // The block has no suspension point, so the Realm is closed on the same thread
                // that opened it.
                bgRealm.close()
            }
        }
    }

    override fun handleIncomingMessage(message: String) {
        ioScope.launch {
            val messageReceived = SensaMessage.decodeMsgPackMessage(message)
            // A payload that decodes to null is dropped.
            messageReceived?.run {
                MessageReceiver(SensaDb.ioInstance, this, true, router, SensaNotifManager)
            }
        }
    }

    override fun serviceStarted() {
        Log.d("SipService", "serviceStarted")
    }

    override fun serviceDestroyed() {
        Log.d("SipService", "serviceDestroyed")
        // Stops coroutines that have not started yet and prevents new launches in this scope.
        ioJob.cancel()
    }

    private fun getMessageByIridiumId(realm: Realm, id: String?): Message? {
        return realm.where(Message::class.java)
            .equalTo("iridiumId", id)
            .findFirst()
    }
}
