package unnamed;

import uk.vallaren.connect.ConnectComms;
import uk.vallaren.connect.protocol.R7DeviceMessagingDelegate;

/**
 * Hands the app a message from its mailbox (the answer to GetNextMessage), then deletes it there.
 */
public class NotifyEmptyMessageResponse implements Runnable {
	final ConnectComms comms;
	final short sequence;
	final byte[] message;

	public NotifyEmptyMessageResponse(ConnectComms comms, short sequence, byte[] message) {
		this.comms = comms;
		this.sequence = sequence;
		this.message = message;
	}

	@Override
	public void run() {
		R7DeviceMessagingDelegate delegate = comms.messagingDelegate != null ? comms.messagingDelegate.get() : null;
		if (delegate != null) {
			delegate.emptyMessageResponse(sequence, message);
			ConnectComms.sendDeleteMessageOf(comms, sequence);
		}
	}
}
