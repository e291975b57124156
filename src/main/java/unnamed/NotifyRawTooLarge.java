/*
 * Runnable that calls rawMessageTooLarge on the ConnectComms messaging delegate with the stored
 * message identifier.
 */
package unnamed;

import uk.vallaren.connect.ConnectComms;
import uk.vallaren.connect.protocol.R7DeviceMessagingDelegate;

public class NotifyRawTooLarge implements Runnable {
	final ConnectComms comms;
	final short identifier;

	public NotifyRawTooLarge(ConnectComms comms, short identifier) {
		this.comms = comms;
		this.identifier = identifier;
	}

	@Override
	public void run() {
		// Nothing is reported if the delegate is unset or yields null.
		R7DeviceMessagingDelegate delegate = comms.messagingDelegate != null ? comms.messagingDelegate.get() : null;
		if (delegate != null) {
			delegate.rawMessageTooLarge(identifier);
		}
	}
}
