/*
 * Runnable that calls activationNoImei on the ConnectComms activation delegate.
 */
package unnamed;

import uk.vallaren.connect.ConnectComms;
import uk.vallaren.connect.protocol.R7DeviceActivationDelegate;

public class NotifyNoImei implements Runnable {
	final ConnectComms comms;

	public NotifyNoImei(ConnectComms comms) {
		this.comms = comms;
	}

	@Override
	public void run() {
		// Looked up when run; if null at either step, nothing is reported.
		R7DeviceActivationDelegate delegate = comms.activationDelegate != null ? comms.activationDelegate.get() : null;
		if (delegate != null) {
			delegate.activationNoImei();
		}
	}
}
