/*
 * Runnable that passes a list of log file names to the ConnectComms log delegate.
 */
package unnamed;

import java.util.ArrayList;

import uk.vallaren.connect.ConnectComms;
import uk.vallaren.connect.protocol.R7DeviceLogDelegate;

public class NotifyLogListing implements Runnable {
	final ConnectComms comms;
	final ArrayList<String> files;

	public NotifyLogListing(ConnectComms comms, ArrayList<String> files) {
		this.comms = comms;
		this.files = files;
	}

	@Override
	public void run() {
		// Null at either step skips the call without error.
		R7DeviceLogDelegate delegate = comms.logDelegate != null ? comms.logDelegate.get() : null;
		if (delegate != null) {
			delegate.logListing(files);
		}
	}
}
