/*
 * Stores an incoming alert as a MessageAlert with its geographic area, and marks an earlier alert
 * solved when a solved message arrives. handleMessage picks the path from the message type.
 * handleAlert skips duplicates, splits the text into a title and a description, and reads the icon
 * from ParkMetadata. It then builds the area through createArea, createGeoPoint and
 * createGeoPolygon, attaches a conversation and sends a notification. Every createObject call
 * needs the write transaction that MessageReceiver opens around handleMessage. The returned
 * Boolean tells the caller whether to send an acknowledgment.
 */
package com.cc.sensamessaging.receiver

import com.cc.sensamessaging.data.helper.ConversationHelper
import com.cc.sensamessaging.data.model.AlertArea
import com.cc.sensamessaging.data.model.GeoPoint
import com.cc.sensamessaging.data.model.GeoPolygon
import com.cc.sensamessaging.data.model.MessageAlert
import com.cc.sensamessaging.data.model.ParkMetadata
import com.cc.sensamessaging.format.GenericFormat
import com.cc.sensamessaging.model.MessageType
import com.cc.sensamessaging.notification.NotificationManager
import io.realm.Realm

class AlertReceiver : Receiver {

    constructor(realm: Realm, messageReceived: GenericFormat, notificationManager: NotificationManager) : super(realm, messageReceived, notificationManager)

    override fun handleMessage(): Boolean {
        return when (messageReceived.messageType()) {
            MessageType.TYPE_ALERT -> handleAlert()
            MessageType.TYPE_ALERT_SOLVED -> handleAlertSolved()
            else -> false
        }
    }

    private fun handleAlert(): Boolean {
        // Returning false for a message id already stored means no second record, no second
        // notification and no acknowledgment.
        if (messageExist()) return false
        val titleDesc = parseTitleDesc(messageReceived.text())

        //Get metadata for this alert
        val metadata = realm.where(ParkMetadata::class.java).equalTo("id", messageReceived.messageRef()).equalTo("type", 21).findFirst()

        //Save alert
        val alert = realm.createObject(MessageAlert::class.java)
        alert.id = messageReceived.messageId()
        alert.title = titleDesc.first
        alert.description = titleDesc.second
        alert.ref = messageReceived.messageRef()
        alert.isRead = false
        alert.isSolved = false
        // The same geoType value decides in createArea whether a point or polygons are built.
        alert.type = messageReceived.geoType()

        alert.message = createMessage()
        // The icon stays null when no ParkMetadata has id equal to the message ref and type 21.
        alert.icon = metadata?.icon
        alert.area = createArea()
        alert.message?.apply {
            conversation = ConversationHelper.createConversation(alert.realm, null, messageReceived.eventId().joinToString(), messageReceived.senderId(), MessageType.TYPE_ALERT).apply {
                isRegistered = true
            }
        }

        //Notification
        sendNotification("Alert : " + titleDesc.first, titleDesc.second)
        return true
    }

    private fun handleAlertSolved(): Boolean {
        // The solved message carries the earlier alert's id in its ref; if no alert matches,
        // nothing changes but true is still returned, so it is acknowledged.
        realm.where(MessageAlert::class.java).equalTo("id", messageReceived.messageRef()).findFirst()?.let {
            it.isSolved = true
        }
        return true
    }

    private fun createArea(): AlertArea {
        // The comparison is exact and case-sensitive, so any other geoType, null included, takes
        // the polygon branch.
        return if (messageReceived.geoType() == "Point") {
            realm.createObject(AlertArea::class.java).apply {
                type = messageReceived.geoType()
                radius = messageReceived.radius()
                // The point list is read as longitude then latitude, so [2.35, 48.85] gives
                // longitude 2.35 and latitude 48.85.
                point = messageReceived.geoPoint()?.let { createGeoPoint(it[0], it[1]) }
            }
        } else {
            realm.createObject(AlertArea::class.java).apply {
                type = messageReceived.geoType()
                // A missing geoPolygon list adds nothing and leaves an area with no polygons.
                polygons?.addAll(messageReceived.geoPolygon()?.map { createGeoPolygon(it) }
                        ?: listOf())
            }
        }
    }

    private fun createGeoPoint(lon: Double, lat: Double): GeoPoint {
        return realm.createObject(GeoPoint::class.java).apply {
            latitude = lat
            longitude = lon
        }
    }

    private fun createGeoPolygon(polygonPoints: List<List<Double>>): GeoPolygon {
        return realm.createObject(GeoPolygon::class.java).apply {
            // Each inner list is one vertex (first entry longitude, second latitude), and each
            // vertex becomes its own new GeoPoint.
            coordinate.addAll(polygonPoints.map { createGeoPoint(it[0], it[1]) })
        }
    }

    /**
     * For example, "Fire::Road closed" gives ("Fire", "Road closed"), "A::B::C" gives ("A", "")
     * because there are three parts, and text without "::" gives (text, "").
     */
    private fun parseTitleDesc(msg: String): Pair<String, String> {
        return if (msg.contains("::")) {
            val parts = msg.split("::")
            if (parts.size == 2) {
                Pair(parts[0], parts[1])
            } else {
                Pair(parts[0], "")
            }
        } else {
            Pair(msg, "")
        }
    }

    /**
     * Duplicates are detected by message id alone.
     */
    private fun messageExist(): Boolean {
        return realm.where(MessageAlert::class.java).equalTo("id", messageReceived.messageId()).findFirst() != null
    }
}
