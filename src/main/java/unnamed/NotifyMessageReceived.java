/*
 * Runnable that hands a received message body and its sequence number to the ConnectComms
 * messaging delegate.
 */
package unnamed;

import uk.vallaren.connect.ConnectComms;
import uk.vallaren.connect.protocol.R7DeviceMessagingDelegate;

public class NotifyMessageReceived implements Runnable {
	final ConnectComms comms;
	final short sequence;
	final byte[] message;

	public NotifyMessageReceived(ConnectComms comms, short sequence, byte[] message) {
		this.comms = comms;
		this.sequence = sequence;
		this.message = message;
	}

	@Override
	public void run() {
		// The byte array is passed as is, not copied; without a delegate it is dropped.
		R7DeviceMessagingDelegate delegate = comms.messagingDelegate != null ? comms.messagingDelegate.get() : null;
		if (delegate != null) {
			delegate.messageReceived(sequence, message);
		}
	}
}
