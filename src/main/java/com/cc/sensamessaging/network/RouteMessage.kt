/*
 * Derives routing settings for an outgoing message from its integer type code: constructing a
 * RouteMessage runs assignPriority from init, which fills in the transmission channel and the
 * priority before the object is handed out. Urgent types such as SOS get the DEFAULT channel with
 * the top priority. Sighting reports and request responses are limited to WIFI_MOBILE_ONLY.
 */
package com.cc.sensamessaging.network

import com.cc.sensamessaging.model.MessageType

/**
 * Equality, hashCode and copy cover only messageId and messageType, so the body properties are not
 * compared; copy reruns init and so derives them again.
 */
data class RouteMessage(val messageId: String, val messageType: Int) {
    /**
     * Both properties stay unset for a type code that assignPriority does not list, and reading
     * them then throws UninitializedPropertyAccessException.
     */
    lateinit var transmissionType: RouteMessageTransmission
    lateinit var priority: RouteMessagePriority

    init {
        assignPriority()
    }

    /**
     * Maps each known type to a fixed pair. For example, FAUNA_SIGHTING gives WIFI_MOBILE_ONLY
     * with VERY_LOW (degree 4), and SOS gives DEFAULT with HIGHEST (degree 0). The when has no
     * else branch, so an unknown code assigns nothing.
     */
    private fun assignPriority() {
        when (messageType) {
            MessageType.SOS -> {
                transmissionType = RouteMessageTransmission.DEFAULT
                priority = RouteMessagePriority.HIGHEST
            }
            MessageType.POACHING_OBSERVATION -> {
                transmissionType = RouteMessageTransmission.DEFAULT
                priority = RouteMessagePriority.HIGH

            }
            MessageType.PARK_VIOLATION -> {
                transmissionType = RouteMessageTransmission.DEFAULT
                priority = RouteMessagePriority.HIGH

            }
            MessageType.PARK_VIOLATION_SOLVED -> {
                transmissionType = RouteMessageTransmission.DEFAULT
                priority = RouteMessagePriority.HIGH
            }
            MessageType.RECEIVED_MESSAGE_ACK -> {
                transmissionType = RouteMessageTransmission.DEFAULT
                priority = RouteMessagePriority.HIGH

            }
            MessageType.READ_MESSAGE_ACK -> {
                transmissionType = RouteMessageTransmission.DEFAULT
                priority = RouteMessagePriority.HIGH

            }
            MessageType.TRAFFIC_INFO -> {
                transmissionType = RouteMessageTransmission.DEFAULT
                priority = RouteMessagePriority.AVERAGE
            }
            MessageType.CURRENT_GEOLOC -> {
                transmissionType = RouteMessageTransmission.DEFAULT
                priority = RouteMessagePriority.AVERAGE
            }
            MessageType.USER_MESSAGE -> {
                transmissionType = RouteMessageTransmission.DEFAULT
                priority = RouteMessagePriority.AVERAGE
            }
            MessageType.ALERT_ACK -> {
                transmissionType = RouteMessageTransmission.DEFAULT
                priority = RouteMessagePriority.HIGH
            }
            MessageType.UNSAFE_SITUATION -> {
                transmissionType = RouteMessageTransmission.DEFAULT
                priority = RouteMessagePriority.HIGH
            }
            // REQUEST_RESPONSE and the three sighting types below are the only entries restricted
            // to WIFI_MOBILE_ONLY; every other listed type uses DEFAULT.
            MessageType.REQUEST_RESPONSE -> {
                transmissionType = RouteMessageTransmission.WIFI_MOBILE_ONLY
                priority = RouteMessagePriority.AVERAGE
            }
            MessageType.FAUNA_SIGHTING -> {
                transmissionType = RouteMessageTransmission.WIFI_MOBILE_ONLY
                priority = RouteMessagePriority.VERY_LOW
            }
            MessageType.FLORA_SIGHTING -> {
                transmissionType = RouteMessageTransmission.WIFI_MOBILE_ONLY
                priority = RouteMessagePriority.VERY_LOW
            }
            MessageType.HERITAGE_SIGHTING -> {
                transmissionType = RouteMessageTransmission.WIFI_MOBILE_ONLY
                priority = RouteMessagePriority.VERY_LOW

            }
            MessageType.OBSERVATION_CHAT -> {
                transmissionType = RouteMessageTransmission.DEFAULT
                priority = RouteMessagePriority.AVERAGE
            }
            MessageType.USER_LOCATE -> {
                transmissionType = RouteMessageTransmission.DEFAULT
                priority = RouteMessagePriority.AVERAGE

            }
        }
    }
}
