/*
 * Runnable that passes an Android Location to the ConnectComms response delegate via
 * deviceLocation.
 */
package unnamed;

import android.location.Location;

import uk.vallaren.connect.ConnectComms;
import uk.vallaren.connect.protocol.R7DeviceResponseDelegate;

public class NotifyLocation implements Runnable {
	final ConnectComms comms;
	/**
	 * The same Location instance is handed over; it is not copied here.
	 */
	final Location location;

	public NotifyLocation(ConnectComms comms, Location location) {
		this.comms = comms;
		this.location = location;
	}

	@Override
	public void run() {
		R7DeviceResponseDelegate delegate = comms.responseDelegate != null ? comms.responseDelegate.get() : null;
		if (delegate != null) {
			delegate.deviceLocation(location);
		}
	}
}
