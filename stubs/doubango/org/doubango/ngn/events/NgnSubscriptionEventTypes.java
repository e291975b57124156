// Stand-in for the NGN SIP stack (not served): what happened on a subscription.
package org.doubango.ngn.events;

public enum NgnSubscriptionEventTypes {
    INCOMING_NOTIFY
}
