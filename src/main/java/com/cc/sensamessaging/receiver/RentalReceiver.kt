/*
 * Applies a rental or return message for a satellite tracker to the single SatelliteRental row,
 * then posts a system notification. handleMessage picks the Iridium or Rockstar path by message
 * type. Each path saves the old tracker name, overwrites the row, and on a return passes that old
 * name to unregisterSatToken. SemApi calls run inside runBlocking, so the caller's thread waits
 * for them.
 */
package com.cc.sensamessaging.receiver

import com.cc.sensamessaging.data.model.SatelliteRental
import com.cc.sensamessaging.format.GenericFormat
import com.cc.sensamessaging.model.EtpTokenParam
import com.cc.sensamessaging.model.MessageType
import com.cc.sensamessaging.model.SatTokenMessage
import com.cc.sensamessaging.model.SemApi
import com.cc.sensamessaging.notification.NotificationManager
import io.realm.Realm
import kotlinx.coroutines.runBlocking

class RentalReceiver(realm: Realm, messageReceived: GenericFormat, notificationManager: NotificationManager)
    : Receiver(realm, messageReceived, notificationManager) {

    /**
     * Always returns true, so no further receiver is needed; a message type other than the two
     * rentals changes nothing.
     */
    override fun handleMessage(): Boolean {

        when (messageReceived.messageType()) {
            MessageType.RENTAL_IRIDIUM -> {
                handleIridiumRental()
            }
            MessageType.RENTAL_ROCKSTAR -> {
                handleRockstarRental()
            }
        }
        return true
    }

    /**
     * Handle iridium rental.
     * If IMEI is set, register the device
     */
    private fun handleIridiumRental() {
        lateinit var notificationMessage : String

        // The first rental creates the row that keeps it.
        val satellite = realm.where(SatelliteRental::class.java).findFirst() ?: realm.createObject(SatelliteRental::class.java)
        // Read before the overwrite below, so a return can still unregister the tracker that was
        // rented.
        val oldSsid = satellite.iridiumSSID

        if (satellite != null) {
            satellite.iridiumIMEI = messageReceived.imei()
            satellite.iridiumSSID = messageReceived.ssid()
            // An Iridium rental clears the Rockstar fields, so the row describes only one tracker
            // at a time.
            satellite.rockstarName = ""
            satellite.isRock7activated = false
        }
        // A message with both IMEI and SSID blank means the tracker was returned.
        if (messageReceived.imei().isBlank() && messageReceived.ssid().isBlank()) {
            unregisterSatToken(oldSsid)
            notificationMessage = "Tracker returned"
        } else {
            registerIridiumToken()
            notificationMessage = "Tracker rented : " + messageReceived.ssid()
        }
        sendNotification("Rental Iridium", notificationMessage)
    }

    /**
     * Handle rockstar rental.
     * If trackerId is set, register the device
     */
    private fun handleRockstarRental() {
        lateinit var notificationMessage : String

        val satellite = realm.where(SatelliteRental::class.java).findFirst()
        // Empty when no row exists; unlike the Iridium path, no row is created here, so nothing is
        // stored.
        val oldRockstarName = satellite?.rockstarName ?: ""

        if (satellite != null) {
            satellite.rockstarName = messageReceived.tra()
            satellite.isRock7activated = false
            satellite.iridiumIMEI = ""
            satellite.iridiumSSID = ""
        }
        // A blank tracker id means a return; a rental only updates the row and notifies, with no
        // token call.
        if (messageReceived.tra().isBlank()) {
            unregisterSatToken(oldRockstarName)
            notificationMessage = "Tracker returned"
        } else {
            notificationMessage = "Tracker rented : " + messageReceived.tra()
        }
        sendNotification("Rental Rockstar", notificationMessage)
    }


    /**
     * Call SEM API to request a token for an Iridium
     */
    private fun registerIridiumToken() {

        val user = getUserData()

        if (user != null) {
            // Blocks until the requests finish; any exception is swallowed, so a failed
            // registration still leaves the row updated and the notification sent.
            runBlocking {
                try {
                    val response = SemApi.instance.registerSatToken(user.userSemId, SatTokenMessage.toIridiumToken(messageReceived.imei(), messageReceived.senderId())).await()

                    // The ETP token for the SSID is marked activated only once the satellite token
                    // request returns HTTP 200.
                    if (response.code() == 200) { // Only if request is accepted
                        val responseEtp = SemApi.instance.registerEtpToken(EtpTokenParam.create("", "", "", messageReceived.ssid(), "activated")).await()
                        responseEtp.body()
                    }
                } catch (e: Exception) {
                    // Failures are ignored
                }
            }
        }
    }

    /**
     * Call SEM API to change service Tuple of an ETP
     */
    private fun unregisterSatToken(satName: String) {
        runBlocking {
            try {
                // Sends the same ETP request as registration but with an empty status, keyed by
                // the old tracker name.
                val response = SemApi.instance.registerEtpToken(EtpTokenParam.create("", "", "", satName, "")).await()
                response.body()
            } catch (e: Exception) {
                // Failures are ignored
            }
        }
    }
}
