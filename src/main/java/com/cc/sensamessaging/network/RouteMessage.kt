package com.cc.sensamessaging.network

/**
 * Equality, hashCode and copy use only messageId and messageType. The two body properties follow
 * from messageType, so a copy gets the same values.
 */
data class RouteMessage(val messageId: String, val messageType: Int) {
    lateinit var transmissionType: RouteMessageTransmission
    lateinit var priority: RouteMessagePriority

    /**
     * Runs during construction, so both properties are set before any caller can read them.
     */
    init {
        assignPriority()
    }

    /**
     * Types without a branch (for example 10, 11, 13 or 19) leave both properties unset, and
     * reading either one then throws UninitializedPropertyAccessException.
     */
    private fun assignPriority() {
        when (messageType) {
            // Type 1 is the only type that gets HIGHEST.
            1 -> {
                transmissionType = RouteMessageTransmission.DEFAULT
                priority = RouteMessagePriority.HIGHEST
            }
            2 -> {
                transmissionType = RouteMessageTransmission.DEFAULT
                priority = RouteMessagePriority.HIGH

            }
            3 -> {
                transmissionType = RouteMessageTransmission.DEFAULT
                priority = RouteMessagePriority.HIGH

            }
            4 -> {
                transmissionType = RouteMessageTransmission.DEFAULT
                priority = RouteMessagePriority.HIGH
            }
            5 -> {
                transmissionType = RouteMessageTransmission.DEFAULT
                priority = RouteMessagePriority.HIGH

            }
            6 -> {
                transmissionType = RouteMessageTransmission.DEFAULT
                priority = RouteMessagePriority.HIGH

            }
            7 -> {
                transmissionType = RouteMessageTransmission.DEFAULT
                priority = RouteMessagePriority.AVERAGE
            }
            8 -> {
                transmissionType = RouteMessageTransmission.DEFAULT
                priority = RouteMessagePriority.AVERAGE
            }
            9 -> {
                transmissionType = RouteMessageTransmission.DEFAULT
                priority = RouteMessagePriority.AVERAGE
            }
            12 -> {
                transmissionType = RouteMessageTransmission.DEFAULT
                priority = RouteMessagePriority.HIGH
            }
            14 -> {
                transmissionType = RouteMessageTransmission.DEFAULT
                priority = RouteMessagePriority.HIGH
            }
            // Types 15 to 18 are the only ones limited to WIFI_MOBILE_ONLY. Every other listed
            // type uses DEFAULT.
            15 -> {
                transmissionType = RouteMessageTransmission.WIFI_MOBILE_ONLY
                priority = RouteMessagePriority.AVERAGE
            }
            16 -> {
                transmissionType = RouteMessageTransmission.WIFI_MOBILE_ONLY
                priority = RouteMessagePriority.VERY_LOW
            }
            17 -> {
                transmissionType = RouteMessageTransmission.WIFI_MOBILE_ONLY
                priority = RouteMessagePriority.VERY_LOW
            }
            18 -> {
                transmissionType = RouteMessageTransmission.WIFI_MOBILE_ONLY
                priority = RouteMessagePriority.VERY_LOW

            }
            33 -> {
                transmissionType = RouteMessageTransmission.DEFAULT
                priority = RouteMessagePriority.AVERAGE
            }
            34 -> {
                transmissionType = RouteMessageTransmission.DEFAULT
                priority = RouteMessagePriority.AVERAGE

            }
        }
    }
}
