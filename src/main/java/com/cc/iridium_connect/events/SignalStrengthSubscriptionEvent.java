/*
 * Carries one signal strength reading, kept as a string.
 */
package com.cc.iridium_connect.events;

public class SignalStrengthSubscriptionEvent {
    public String value;

    public SignalStrengthSubscriptionEvent(String value) {
        this.value = value;
    }
}
