// Stand-in for the NGN SIP stack (not served): the action of MSRP session events. This stand-in
// has no MSRP, so it never sends it.
package org.doubango.ngn.events;

public class NgnMsrpEventArgs {
    public static final String ACTION_MSRP_EVENT = "org.doubango.ngn.events.ACTION_MSRP_EVENT";
}
