/*
 * Builds satellite-token records for Iridium or Rockstar devices; both share the name "TMA" but
 * differ in sort, format and which identifier fills token.
 */
package com.cc.sensamessaging.model

data class SatTokenMessage(
    val name: String,
    val sort: String,
    val token: String,
    val serial: String,
    val owner: String,
    val format: String
) {

    companion object {
        /**
         * The IMEI goes into token and serial is left blank, since only the Rockstar variant
         * passes a serial.
         */
        fun toIridiumToken(imei: String, senderId: String): SatTokenMessage {
            return SatTokenMessage("TMA",
                "IRID",
                imei,
                "",
                senderId,
                "MSGPACK_ISO_8859_1_ENCAPSULATED_UTF8"
            )
        }

        fun toRockstarToken(activationIdentifier: String, serial: String, senderId: String): SatTokenMessage {
            return SatTokenMessage("TMA",
                "SAT",
                activationIdentifier,
                serial,
                senderId,
                "MSGPACK_BINARY"
            )
        }
    }

}
