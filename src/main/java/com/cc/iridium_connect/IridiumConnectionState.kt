/*
 * Three connection states, derived and posted by IridiumEventManager's connected stream.
 */
package com.cc.iridium_connect

enum class IridiumConnectionState {
    CONNECTED,
    DISCONNECTED,
    CONNECTING
}
