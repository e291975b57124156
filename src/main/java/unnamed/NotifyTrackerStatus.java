/*
 * Runnable that passes a tracker status byte and a duration byte to the ConnectComms response
 * delegate.
 */
package unnamed;

import uk.vallaren.connect.ConnectComms;
import uk.vallaren.connect.protocol.R7DeviceResponseDelegate;

public class NotifyTrackerStatus implements Runnable {
	final ConnectComms comms;
	final byte status;
	/**
	 * Java bytes are signed, so a raw value above 127 reads as negative unless masked.
	 */
	final byte duration;

	public NotifyTrackerStatus(ConnectComms comms, byte status, byte duration) {
		this.comms = comms;
		this.status = status;
		this.duration = duration;
	}

	@Override
	public void run() {
		R7DeviceResponseDelegate delegate = comms.responseDelegate != null ? comms.responseDelegate.get() : null;
		if (delegate != null) {
			delegate.deviceTrackerStatus(status, duration);
		}
	}
}
