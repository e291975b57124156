/*
 * Runnable that reports to the ConnectComms activation delegate that activation desisted, along
 * with the desist status as its reason.
 */
package unnamed;

import uk.vallaren.connect.ConnectComms;
import uk.vallaren.connect.enums.R7ActivationDesistStatus;
import uk.vallaren.connect.protocol.R7DeviceActivationDelegate;

public class NotifyDesisted implements Runnable {
	final ConnectComms comms;
	final R7ActivationDesistStatus reason;

	public NotifyDesisted(ConnectComms comms, R7ActivationDesistStatus reason) {
		this.comms = comms;
		this.reason = reason;
	}

	@Override
	public void run() {
		// When no delegate is present the reason is discarded.
		R7DeviceActivationDelegate delegate = comms.activationDelegate != null ? comms.activationDelegate.get() : null;
		if (delegate != null) {
			delegate.activationDesisted(reason);
		}
	}
}
