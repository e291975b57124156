/*
 * Runnable that hands a raw serial dump byte array to the ConnectComms response delegate.
 */
package unnamed;

import uk.vallaren.connect.ConnectComms;
import uk.vallaren.connect.protocol.R7DeviceResponseDelegate;

public class NotifySerialDump implements Runnable {
	final ConnectComms comms;
	/**
	 * Passed as is, without copying or parsing.
	 */
	final byte[] dump;

	public NotifySerialDump(ConnectComms comms, byte[] dump) {
		this.comms = comms;
		this.dump = dump;
	}

	@Override
	public void run() {
		R7DeviceResponseDelegate delegate = comms.responseDelegate != null ? comms.responseDelegate.get() : null;
		if (delegate != null) {
			delegate.deviceSerialDump(dump);
		}
	}
}
