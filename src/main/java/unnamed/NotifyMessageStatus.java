/*
 * Runnable that passes a short message status value to the ConnectComms messaging delegate.
 */
package unnamed;

import uk.vallaren.connect.ConnectComms;
import uk.vallaren.connect.protocol.R7DeviceMessagingDelegate;

public class NotifyMessageStatus implements Runnable {
	final ConnectComms comms;
	/**
	 * Forwarded without interpretation; its meaning is left to the delegate.
	 */
	final short status;

	public NotifyMessageStatus(ConnectComms comms, short status) {
		this.comms = comms;
		this.status = status;
	}

	@Override
	public void run() {
		R7DeviceMessagingDelegate delegate = comms.messagingDelegate != null ? comms.messagingDelegate.get() : null;
		if (delegate != null) {
			delegate.messageStatus(status);
		}
	}
}
