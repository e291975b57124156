/*
 * Stores a traffic message by linking it to a ParkMetadata entry of the current park, found by the
 * message ref, together with the type id and coordinates from the message. A notification follows
 * in every non-duplicate case. When no metadata matches, nothing is stored, yet the notification
 * is still sent and true is returned.
 */
package com.cc.sensamessaging.receiver

import com.cc.sensamessaging.data.model.MessageTraffic
import com.cc.sensamessaging.data.model.ParkMetadata
import com.cc.sensamessaging.format.GenericFormat
import com.cc.sensamessaging.notification.NotificationManager
import io.realm.Realm

class TrafficReceiver(realm: Realm, messageReceived: GenericFormat, notificationManager: NotificationManager) :
        Receiver(realm, messageReceived, notificationManager) {

    override fun handleMessage(): Boolean {
        if(messageExist()) return false

        val trafficItem = getParkMetadataById(realm, messageReceived.messageRef(), getParkId())
        if(trafficItem != null) {
            val messageTraffic = realm.createObject(MessageTraffic::class.java)
            messageTraffic.trafficItem = trafficItem
            messageTraffic.trafficRef = messageReceived.propertiesTypeId()
            // The geo point is read as longitude first and latitude second. If it is absent, both
            // coordinates default to 0.0.
            messageTraffic.longitude = messageReceived.propertiesGeoPoint()?.get(0) ?: 0.0
            messageTraffic.latitude = messageReceived.propertiesGeoPoint()?.get(1) ?: 0.0
            messageTraffic.isReceivedByMessage = true
        }

        sendNotification("Traffic", messageReceived.text())

        return true
    }

    private fun messageExist(): Boolean {

        // The duplicate check uses only the type id, so a second message with the same
        // propertiesTypeId is skipped whatever its ref or park.
        return realm.where(MessageTraffic::class.java)
                .equalTo("trafficRef", messageReceived.propertiesTypeId())
                .findFirst() != null
    }

    private fun getParkMetadataById(realm: Realm, id: Long, parkId: Int): ParkMetadata? {
        // All three filters must match, and the type must equal 7. The first hit is returned, or
        // null if none matches.
        return realm.where(ParkMetadata::class.java)
            .equalTo("parkId", parkId)
            .equalTo("type", 7)
            .equalTo("id", id)
            .findFirst()
    }
}
