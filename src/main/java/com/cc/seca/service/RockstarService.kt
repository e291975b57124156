/*
 * Connects the callbacks of the RockstarConnect base class to the app's Realm database, backend
 * API and notifications. Each data callback starts a coroutine on a disk-IO dispatcher, opens the
 * Realm IO instance and closes it before returning. A status update finds the stored message by
 * its Rockstar id and rewrites its transmission type using the status mapping at the bottom. A
 * received payload is decoded from MessagePack and passed to MessageReceiver. Activation marks the
 * rental as activated, then registers satellite and ETP tokens with the backend, while a device
 * connection registers only the ETP token.
 */
package com.cc.seca.service

import com.cc.rockstar.RockstarConnect
import com.cc.rockstar.RockstarPreferences
import com.cc.seca.data.database.SensaDb
import com.cc.seca.network.Router
import com.cc.seca.util.AppExecutors
import com.cc.sensamessaging.MessageStatus
import com.cc.sensamessaging.data.model.Message
import com.cc.sensamessaging.data.model.SatelliteRental
import com.cc.sensamessaging.data.model.UserData
import com.cc.sensamessaging.model.EtpTokenParam
import com.cc.sensamessaging.model.SatTokenMessage
import com.cc.sensamessaging.model.SemApi
import com.cc.sensamessaging.model.SensaMessage
import com.cc.sensamessaging.receiver.MessageReceiver
import io.realm.Realm
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import uk.vallaren.connect.enums.R7MessageStatus

class RockstarService @Inject constructor(val router: Router) : RockstarConnect() {

    /**
     * Parent job of every coroutine launched in ioScope, so cancelling it would cancel all of them
     * together.
     */
    private val ioJob = Job()
    private val ioScope = CoroutineScope(AppExecutors.diskIO().asCoroutineDispatcher() + ioJob)

    override fun handleMessageStatus(messageId: Short, status: R7MessageStatus) {
        ioScope.launch {
            val realm = SensaDb.ioInstance
            // The lookup and the write run in one transaction because Realm allows changes to
            // managed objects only inside a write transaction. If no message has this id, nothing
            // is changed.
            realm.executeTransaction {
                val message = getMessageByRockstarId(realm, messageId)
                message?.transmissionType = getStatusFromR7Status(status)
            }
            realm.close()
        }
    }

    override fun handleMessageReceived(messageId: Short, messagePayload: ByteArray) {
        ioScope.launch {
            val message = SensaMessage.decodeMsgPackMessage(messagePayload)
            // A payload that does not decode returns null and is dropped without any notice.
            if (message != null) {
                MessageReceiver(SensaDb.ioInstance, message, true,
                    router, SensaNotifManager)
            }
        }
    }

    override fun handleActivationCompleted(activationIdentifier: String, previousDevice: String?, accountName: String) {
         ioScope.launch {
            val realm = SensaDb.ioInstance
            val userData = realm.where(UserData::class.java).findFirst()
            val rental = realm.where(SatelliteRental::class.java).findFirst()
            // Missing user or rental rows become empty strings, so the blank check below skips
            // backend registration instead of failing.
            val uid = userData?.userSemId ?: ""
            val senderId = rental?.senderId ?: ""
            val rockstarId = rental?.rockstarName ?: ""
            // The needed fields are copied into locals before close, because Realm objects cannot
            // be read once their instance is closed.
            realm.executeTransaction { rental?.isRock7activated = true }
            realm.close()

            if (uid.isNotBlank() && senderId.isNotBlank()) {
                try {

                    val res = SemApi.instance
                        .registerSatToken(uid, SatTokenMessage.toRockstarToken(activationIdentifier, rockstarId, senderId)).await()
                    // The ETP token is registered only after the satellite token request returns
                    // 200. An exception from either call ends the coroutine without a retry.
                    if (res.code() == 200) {
                        val rockstarPref = RockstarPreferences()
                        SemApi.instance.registerEtpToken(
                            EtpTokenParam.create(
                                activationIdentifier, rockstarPref.rockstarLogin, rockstarPref.rockstarPassword, rockstarId, "activated")
                        ).await().body()
                    }
                } catch (e: Exception) {
                    return@launch
                }
            }
        }
        // This runs on the calling thread right after the launch, so the notification appears
        // before the background registration finishes and whether or not it succeeds.
        SensaNotifManager.createNotification(0,
            "Sensa Notification",
            "Rental process successfully done")
    }

    override fun handleDeviceConnected(activationIdentifier: String) {
        // Without an identifier there is nothing to register, so no coroutine is started.
        if(activationIdentifier.isBlank()){
            return
        }
        ioScope.launch {
            val realm = SensaDb.ioInstance
            val rental = realm.where(SatelliteRental::class.java).findFirst()
            // If no rental exists, an empty Rockstar name is still sent with the ETP token.
            val rockstarId: String = rental?.rockstarName ?: ""
            realm.close()

            val rockstarPref = RockstarPreferences()
            try {// register the ETP token for the connected device
                SemApi.instance.registerEtpToken(
                    EtpTokenParam.create(
                        activationIdentifier, rockstarPref.rockstarLogin, rockstarPref.rockstarPassword, rockstarId, "activated")
                ).await().body()
            } catch (e: Exception) {
                return@launch
            }
        }
    }

    override fun handleDeviceDisconnected() {
        SensaNotifManager.createNotification(0,
            "Sensa Notification",
            "Disconnected from RockSTAR"
        )
    }

    /**
     * The when covers every enum value with no else branch. Received and Transmitted both map to
     * SATELLITE, and the pending, generic error and capability error cases all map to WAITING.
     */
    private fun getStatusFromR7Status(status: R7MessageStatus): Int {
        return when (status) {
            R7MessageStatus.R7MessageStatusQueuedForTransmission -> MessageStatus.QUEUED
            R7MessageStatus.R7MessageStatusTransmitting -> MessageStatus.IS_TRANSMITTING_TO_SAT
            R7MessageStatus.R7MessageStatusErrorToolong -> MessageStatus.MESSAGE_TOO_LONG
            R7MessageStatus.R7MessageStatusReceivedByDevice -> MessageStatus.RECEIVED_BY_TRACKER
            R7MessageStatus.R7MessageStatusReceived,
            R7MessageStatus.R7MessageStatusTransmitted -> MessageStatus.SATELLITE
            R7MessageStatus.R7MessageStatusErrorNoCredit -> MessageStatus.NOT_ENOUGH_CREDIT
            R7MessageStatus.R7MessageStatusPending,
            R7MessageStatus.R7MessageStatusError,
            R7MessageStatus.R7MessageStatusErrorCapability -> MessageStatus.WAITING
        }
    }

    private fun getMessageByRockstarId(realm: Realm, id: Short): Message? {
        // Only the first message stored with this id is returned, so any other messages sharing
        // the id keep their old status.
        return realm.where(Message::class.java).equalTo("rockstarId", id).findFirst()
    }
}
