/*
 * Runnable that tells the ConnectComms response delegate that device setup failed.
 */
package unnamed;

import uk.vallaren.connect.ConnectComms;
import uk.vallaren.connect.protocol.R7DeviceResponseDelegate;

public class NotifySetupFailed implements Runnable {
	final ConnectComms comms;

	public NotifySetupFailed(ConnectComms comms) {
		this.comms = comms;
	}

	@Override
	public void run() {
		// Skipped without error when no delegate is present.
		R7DeviceResponseDelegate delegate = comms.responseDelegate != null ? comms.responseDelegate.get() : null;
		if (delegate != null) {
			delegate.deviceSetupFailed();
		}
	}
}
