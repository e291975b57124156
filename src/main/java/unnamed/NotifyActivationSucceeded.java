/*
 * Runnable that hands the organisation and account strings to the ConnectComms activation delegate
 * as a successful activation.
 */
package unnamed;

import uk.vallaren.connect.ConnectComms;
import uk.vallaren.connect.protocol.R7DeviceActivationDelegate;

public class NotifyActivationSucceeded implements Runnable {
	final ConnectComms comms;
	final String organisation;
	final String account;

	public NotifyActivationSucceeded(ConnectComms comms, String organisation, String account) {
		this.comms = comms;
		this.organisation = organisation;
		this.account = account;
	}

	@Override
	public void run() {
		// Both strings are passed as given, null included; with no delegate they are discarded.
		R7DeviceActivationDelegate delegate = comms.activationDelegate != null ? comms.activationDelegate.get() : null;
		if (delegate != null) {
			delegate.activationSucceeded(organisation, account);
		}
	}
}
