/*
 * Builds push-token registration records: every factory fixes the name "TMA" and sort "PUSH" and
 * varies only the payload format string.
 */
package com.cc.sensamessaging.model

/**
 * As a data class with var fields, equality and hashCode follow all four values and change
 * whenever a field is reassigned.
 */
data class PushTokenMessage(
    var name: String,
    var token: String,
    var sort: String,
    var format: String
) {

    companion object {
        fun createProto(token: String): PushTokenMessage {
            return PushTokenMessage("TMA",
                token,
                "PUSH",
                "PROTOBUF_ISO_8859_1_ENCAPSULATED_UTF8"
            )
        }

        fun createJson(token: String): PushTokenMessage {
            return PushTokenMessage("TMA",
                token,
                "PUSH",
                "JSON_UTF8"
            )
        }

        fun createMsgPack(token: String): PushTokenMessage {
            return PushTokenMessage("TMA",
                token,
                "PUSH",
                "MSGPACK_ISO_8859_1_ENCAPSULATED_UTF8"
            )
        }
    }
}
