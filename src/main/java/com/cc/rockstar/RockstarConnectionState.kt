/*
 * Names the three states of a device connection, including one still in progress.
 */
package com.cc.rockstar

enum class RockstarConnectionState {
    CONNECTED, DISCONNECTED, CONNECTING
}
