// Stand-in for the NGN SIP stack (not served): the action of call events. This stand-in makes no
// calls, so it never sends it.
package org.doubango.ngn.events;

public class NgnInviteEventArgs {
    public static final String ACTION_INVITE_EVENT = "org.doubango.ngn.events.ACTION_INVITE_EVENT";
}
