/*
 * Runnable that hands one segment of a log file, its name, offset and bytes, to the ConnectComms
 * log delegate.
 */
package unnamed;

import uk.vallaren.connect.ConnectComms;
import uk.vallaren.connect.protocol.R7DeviceLogDelegate;

public class NotifyLogSegment implements Runnable {
	final ConnectComms comms;
	final String file;
	/**
	 * Position of data within the named file, passed through unchecked.
	 */
	final int offset;
	final byte[] data;

	public NotifyLogSegment(ConnectComms comms, String file, int offset, byte[] data) {
		this.comms = comms;
		this.file = file;
		this.offset = offset;
		this.data = data;
	}

	@Override
	public void run() {
		R7DeviceLogDelegate delegate = comms.logDelegate != null ? comms.logDelegate.get() : null;
		if (delegate != null) {
			delegate.logSegment(file, offset, data);
		}
	}
}
