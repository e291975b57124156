/*
 * Runnable that passes a credit balance to the ConnectComms response delegate.
 */
package unnamed;

import uk.vallaren.connect.ConnectComms;
import uk.vallaren.connect.protocol.R7DeviceResponseDelegate;

public class NotifyCreditBalance implements Runnable {
	final ConnectComms comms;
	/**
	 * Forwarded as is, with no range check, so zero or negative values reach the delegate
	 * unchanged.
	 */
	final int credits;

	public NotifyCreditBalance(ConnectComms comms, int credits) {
		this.comms = comms;
		this.credits = credits;
	}

	@Override
	public void run() {
		R7DeviceResponseDelegate delegate = comms.responseDelegate != null ? comms.responseDelegate.get() : null;
		if (delegate != null) {
			delegate.deviceCreditBalance(credits);
		}
	}
}
