/*
 * Callbacks for mailbox traffic: statuses of sent messages, incoming messages or an empty mailbox,
 * and failures such as no credits or a message too large.
 */
package uk.vallaren.connect.protocol;

import unnamed.CommandPacket;

/**
 * Receives the messaging events of ConnectComms, on the main thread.
 */
public interface R7DeviceMessagingDelegate {
    void messageStatus(short status);
    void ownMessageStatus(short identifier, long target, short application);
    void messageStatusForOther(short identifier);
    void messageReceived(short sequence, byte[] message);
    void noMessage();
    void sendMessageResponse(short sequence);
    void emptyMessageResponse(short sequence, byte[] message);
    void getNextMessageResponse();
    void sendMessageAck(short sequence);
    /**
     * Both packet callbacks take a single CommandPacket chunk, as ConnectPacket splits a frame
     * into them.
     */
    void messageSent(CommandPacket packet);
    void messageComplete(CommandPacket packet);
    void messageNoCredits(short identifier);
    void messageTooLarge(short identifier);
    void rawMessageTooLarge(short identifier);
    void rawMessageUnavailable(short identifier);
}
