/*
 * Carries one network registration status string, fixed by the constructor.
 */
package com.cc.iridium_connect.events;

public class NetworkRegSubscriptionEvent {
    public NetworkRegSubscriptionEvent(String status) {
        this.status = status;
    }

    public String status;
}
