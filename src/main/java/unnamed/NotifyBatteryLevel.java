/*
 * Runnable that reports a device battery level to the ConnectComms response delegate.
 */
package unnamed;

import uk.vallaren.connect.ConnectComms;
import uk.vallaren.connect.protocol.R7DeviceResponseDelegate;

public class NotifyBatteryLevel implements Runnable {
	final ConnectComms comms;
	/**
	 * Passed through unchanged; its range and unit are set by the caller and not checked here.
	 */
	final int level;

	public NotifyBatteryLevel(ConnectComms comms, int level) {
		this.comms = comms;
		this.level = level;
	}

	@Override
	public void run() {
		R7DeviceResponseDelegate delegate = comms.responseDelegate != null ? comms.responseDelegate.get() : null;
		if (delegate != null) {
			delegate.deviceBatteryLevel(level);
		}
	}
}
