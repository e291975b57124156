// Stand-in for the NGN SIP stack (not served): pager-mode messaging (SIP MESSAGE) to one remote
// party.
package org.doubango.ngn.sip;

import java.nio.charset.StandardCharsets;

public class NgnMessagingSession {
    private final NgnSipStack mStack;
    private final String mRemoteUri;

    private NgnMessagingSession(NgnSipStack stack, String remoteUri) {
        mStack = stack;
        mRemoteUri = remoteUri;
    }

    public static NgnMessagingSession createOutgoingSession(NgnSipStack stack, String remoteUri) {
        return new NgnMessagingSession(stack, remoteUri);
    }

    /**
     * Sends the text, UTF-8 encoded, as a MESSAGE of the given content type; true once the remote
     * party answers 2xx. Without a stack (never registered, or stopped) nothing is sent.
     */
    public boolean sendTextMessage(String text, String contentType) {
        if (mStack == null) {
            return false;
        }
        NgnSipStack.Message response = mStack.request("MESSAGE", mRemoteUri, NgnSipStack.newCallId(), "",
                contentType, text.getBytes(StandardCharsets.UTF_8));
        return response != null && response.isSuccess();
    }

    public static void releaseSession(NgnMessagingSession session) {
        // A session holds nothing of its own to free: the stack's socket outlives it.
    }
}
