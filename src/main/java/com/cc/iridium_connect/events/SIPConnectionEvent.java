/*
 * Posted with true on SIP registration success, false on failure or unregistration.
 */
package com.cc.iridium_connect.events;

public class SIPConnectionEvent {
    public SIPConnectionEvent(boolean connected) {
        this.connected = connected;
    }

    public boolean connected;
}
