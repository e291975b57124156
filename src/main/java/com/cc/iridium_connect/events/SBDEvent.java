/*
 * Event type with no fields; an instance signals only by its class.
 */
package com.cc.iridium_connect.events;

public class SBDEvent {

    public SBDEvent() {
    }
}
