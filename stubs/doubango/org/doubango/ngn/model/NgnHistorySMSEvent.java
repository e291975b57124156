// Stand-in for the NGN SIP stack (not served): a history record of a text message.
package org.doubango.ngn.model;

public class NgnHistorySMSEvent extends NgnHistoryEvent {
    private String mContent;

    public NgnHistorySMSEvent(String remoteParty, StatusType status) {
        super(remoteParty, status);
    }

    public void setContent(String content) {
        mContent = content;
    }
}
