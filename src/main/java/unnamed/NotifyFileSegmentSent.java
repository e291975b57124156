/*
 * Runnable that reports file transfer progress to the ConnectComms file transfer delegate, using
 * the offset and length of a sent command packet.
 */
package unnamed;

import uk.vallaren.connect.ConnectComms;
import uk.vallaren.connect.protocol.R7DeviceFileTransferDelegate;

public class NotifyFileSegmentSent implements Runnable {
	final ConnectComms comms;
	final CommandPacket packet;

	public NotifyFileSegmentSent(ConnectComms comms, CommandPacket packet) {
		this.comms = comms;
		this.packet = packet;
	}

	@Override
	public void run() {
		R7DeviceFileTransferDelegate delegate = comms.fileTransferDelegate != null ? comms.fileTransferDelegate.get() : null;
		if (delegate != null) {
			// Reads both values from the packet at run time, not at construction.
			delegate.fileTransferProgressUpdate(packet.getOffset(), packet.getLength());
		}
	}
}
