/*
 * Runnable that hands a list of device log index entries to the ConnectComms log delegate.
 */
package unnamed;

import java.util.ArrayList;

import uk.vallaren.connect.ConnectComms;
import uk.vallaren.connect.DeviceLogIndex;
import uk.vallaren.connect.protocol.R7DeviceLogDelegate;

public class NotifyLogIndex implements Runnable {
	final ConnectComms comms;
	final ArrayList<DeviceLogIndex> indices;

	public NotifyLogIndex(ConnectComms comms, ArrayList<DeviceLogIndex> indices) {
		this.comms = comms;
		this.indices = indices;
	}

	@Override
	public void run() {
		// The list is passed by reference when the delegate exists; otherwise it is dropped.
		R7DeviceLogDelegate delegate = comms.logDelegate != null ? comms.logDelegate.get() : null;
		if (delegate != null) {
			delegate.logIndex(indices);
		}
	}
}
