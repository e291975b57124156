/*
 * Runnable that reports a connection state transition, new state then old, to the ConnectComms
 * response delegate.
 */
package unnamed;

import uk.vallaren.connect.ConnectComms;
import uk.vallaren.connect.enums.R7ConnectionState;
import uk.vallaren.connect.protocol.R7DeviceResponseDelegate;

public class NotifyStateChanged implements Runnable {
	final ConnectComms comms;
	final R7ConnectionState newState;
	final R7ConnectionState oldState;

	public NotifyStateChanged(ConnectComms comms, R7ConnectionState newState, R7ConnectionState oldState) {
		this.comms = comms;
		this.newState = newState;
		this.oldState = oldState;
	}

	@Override
	public void run() {
		R7DeviceResponseDelegate delegate = comms.responseDelegate != null ? comms.responseDelegate.get() : null;
		if (delegate != null) {
			// New comes before old, as in the constructor; swapping them would invert the reported
			// transition.
			delegate.deviceStateChanged(newState, oldState);
		}
	}
}
