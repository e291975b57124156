/*
 * Runnable that calls gprsConfigRequest on the ConnectComms GPRS delegate.
 */
package unnamed;

import uk.vallaren.connect.ConnectComms;
import uk.vallaren.connect.protocol.R7DeviceGprsDelegate;

public class NotifyGprsConfigRequest implements Runnable {
	final ConnectComms comms;

	public NotifyGprsConfigRequest(ConnectComms comms) {
		this.comms = comms;
	}

	@Override
	public void run() {
		// Resolved at run time; a missing delegate means no call is made.
		R7DeviceGprsDelegate delegate = comms.gprsDelegate != null ? comms.gprsDelegate.get() : null;
		if (delegate != null) {
			delegate.gprsConfigRequest();
		}
	}
}
