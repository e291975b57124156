/*
 * Carries one SBD registration status string, fixed by the constructor.
 */
package com.cc.iridium_connect.events;

public class SBDRegStatusSubscriptionEvent {
    public SBDRegStatusSubscriptionEvent(String status) {
        this.status = status;
    }

    public String status;
}
