/*
 * Runnable that calls getNextMessageResponse, with no arguments, on the ConnectComms messaging
 * delegate.
 */
package unnamed;

import uk.vallaren.connect.ConnectComms;
import uk.vallaren.connect.protocol.R7DeviceMessagingDelegate;

public class NotifyGetNextMessageResponse implements Runnable {
	final ConnectComms comms;

	public NotifyGetNextMessageResponse(ConnectComms comms) {
		this.comms = comms;
	}

	@Override
	public void run() {
		// Nothing happens if the messaging delegate is unset or yields null.
		R7DeviceMessagingDelegate delegate = comms.messagingDelegate != null ? comms.messagingDelegate.get() : null;
		if (delegate != null) {
			delegate.getNextMessageResponse();
		}
	}
}
