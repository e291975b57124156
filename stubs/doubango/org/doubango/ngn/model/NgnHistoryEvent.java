// Stand-in for the NGN SIP stack (not served): a history record of a call or message.
package org.doubango.ngn.model;

public abstract class NgnHistoryEvent {
    public enum StatusType {
        Outgoing,
        Failed
    }

    private final String mRemoteParty;
    private StatusType mStatus;

    protected NgnHistoryEvent(String remoteParty, StatusType status) {
        mRemoteParty = remoteParty;
        mStatus = status;
    }

    public void setStatus(StatusType status) {
        mStatus = status;
    }
}
