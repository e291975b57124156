// Stand-in for the NGN SIP stack (not served): a subscription (SIP SUBSCRIBE) to one event package
// of a resource. Its NOTIFYs come as subscription events.
package org.doubango.ngn.sip;

public class NgnSubscriptionSession {
    private final NgnSipStack mStack;
    private final String mToUri;
    private final String mEventPackage;
    private final String mCallId = NgnSipStack.newCallId();

    private NgnSubscriptionSession(NgnSipStack stack, String toUri, String eventPackage) {
        mStack = stack;
        mToUri = toUri;
        mEventPackage = eventPackage;
    }

    public static NgnSubscriptionSession createOutgoingSession(NgnSipStack stack, String toUri, String eventPackage) {
        return new NgnSubscriptionSession(stack, toUri, eventPackage);
    }

    /**
     * Subscribes for the given seconds; once accepted, the subscription is refreshed at half that
     * until the registration ends.
     */
    public boolean subscribe(final int expires) {
        if (!send(expires)) {
            return false;
        }
        mStack.refreshEvery(Math.max(1, expires / 2), () -> send(expires));
        return true;
    }

    private boolean send(int expires) {
        NgnSipStack.Message response = mStack.request("SUBSCRIBE", mToUri, mCallId,
                "Event: " + mEventPackage + "\r\nExpires: " + expires + "\r\n", null, new byte[0]);
        return response != null && response.isSuccess();
    }
}
