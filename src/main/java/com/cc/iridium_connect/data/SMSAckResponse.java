package com.cc.iridium_connect.data;

/**
 * A delivery report: the IMDN message id of the sent message and its status ("processing",
 * "sent", "failed"). Either is null when the report lacks it.
 */
public class SMSAckResponse {
    private final String messageId;
    private final String status;

    public SMSAckResponse(String messageId, String status) {
        this.messageId = messageId;
        this.status = status;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getStatus() {
        return status;
    }
}
