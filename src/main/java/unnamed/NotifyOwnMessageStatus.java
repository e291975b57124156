/*
 * Runnable that passes a message identifier, a long target and a short application number to the
 * ConnectComms messaging delegate via ownMessageStatus.
 */
package unnamed;

import uk.vallaren.connect.ConnectComms;
import uk.vallaren.connect.protocol.R7DeviceMessagingDelegate;

public class NotifyOwnMessageStatus implements Runnable {
	final ConnectComms comms;
	final short identifier;
	final long target;
	final short application;

	public NotifyOwnMessageStatus(ConnectComms comms, short identifier, long target, short application) {
		this.comms = comms;
		this.identifier = identifier;
		this.target = target;
		this.application = application;
	}

	@Override
	public void run() {
		// All three values are forwarded in constructor order; with no delegate they are
		// discarded.
		R7DeviceMessagingDelegate delegate = comms.messagingDelegate != null ? comms.messagingDelegate.get() : null;
		if (delegate != null) {
			delegate.ownMessageStatus(identifier, target, application);
		}
	}
}
