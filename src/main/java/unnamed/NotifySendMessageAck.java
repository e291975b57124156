/*
 * Runnable that passes an acknowledged send sequence number to the ConnectComms messaging delegate
 * via sendMessageAck.
 */
package unnamed;

import uk.vallaren.connect.ConnectComms;
import uk.vallaren.connect.protocol.R7DeviceMessagingDelegate;

public class NotifySendMessageAck implements Runnable {
	final ConnectComms comms;
	final short sequence;

	public NotifySendMessageAck(ConnectComms comms, short sequence) {
		this.comms = comms;
		this.sequence = sequence;
	}

	@Override
	public void run() {
		// If the delegate is absent the acknowledgement is lost.
		R7DeviceMessagingDelegate delegate = comms.messagingDelegate != null ? comms.messagingDelegate.get() : null;
		if (delegate != null) {
			delegate.sendMessageAck(sequence);
		}
	}
}
