// Stand-in for the NGN SIP stack (not served): what happened on a pager-mode message.
package org.doubango.ngn.events;

public enum NgnMessagingEventTypes {
    INCOMING
}
