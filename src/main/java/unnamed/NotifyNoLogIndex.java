/*
 * Runnable that tells the ConnectComms log delegate that no log index is available, via
 * noLogIndex.
 */
package unnamed;

import uk.vallaren.connect.ConnectComms;
import uk.vallaren.connect.protocol.R7DeviceLogDelegate;

public class NotifyNoLogIndex implements Runnable {
	final ConnectComms comms;

	public NotifyNoLogIndex(ConnectComms comms) {
		this.comms = comms;
	}

	@Override
	public void run() {
		// If the delegate is absent, no call is made.
		R7DeviceLogDelegate delegate = comms.logDelegate != null ? comms.logDelegate.get() : null;
		if (delegate != null) {
			delegate.noLogIndex();
		}
	}
}
