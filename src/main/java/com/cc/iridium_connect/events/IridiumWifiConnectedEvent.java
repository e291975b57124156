/*
 * Holds one flag: whether the connected Wi-Fi network's extra info contains IRIDIUM.
 */
package com.cc.iridium_connect.events;

public class IridiumWifiConnectedEvent {
    public boolean isConnected;
}
