/*
 * Runnable that tells the ConnectComms file transfer delegate that the transfer completed.
 */
package unnamed;

import uk.vallaren.connect.ConnectComms;
import uk.vallaren.connect.protocol.R7DeviceFileTransferDelegate;

public class NotifyFileTransferComplete implements Runnable {
	final ConnectComms comms;

	public NotifyFileTransferComplete(ConnectComms comms) {
		this.comms = comms;
	}

	@Override
	public void run() {
		// Looked up on each run; null at either step means no call.
		R7DeviceFileTransferDelegate delegate = comms.fileTransferDelegate != null ? comms.fileTransferDelegate.get() : null;
		if (delegate != null) {
			delegate.fileTransferCompleted();
		}
	}
}
