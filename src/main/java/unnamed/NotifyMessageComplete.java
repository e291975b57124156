/*
 * Runnable that passes the finished command packet to the ConnectComms messaging delegate through
 * messageComplete.
 */
package unnamed;

import uk.vallaren.connect.ConnectComms;
import uk.vallaren.connect.protocol.R7DeviceMessagingDelegate;

public class NotifyMessageComplete implements Runnable {
	final ConnectComms comms;
	final CommandPacket packet;

	public NotifyMessageComplete(ConnectComms comms, CommandPacket packet) {
		this.comms = comms;
		this.packet = packet;
	}

	@Override
	public void run() {
		// Resolved when run; a delegate cleared before then gets nothing.
		R7DeviceMessagingDelegate delegate = comms.messagingDelegate != null ? comms.messagingDelegate.get() : null;
		if (delegate != null) {
			delegate.messageComplete(packet);
		}
	}
}
