package unnamed;

import uk.vallaren.connect.ConnectComms;

/**
 * Queues the chunks of a command and starts sending them unless a command is in flight. After a
 * disconnect there is no queue and the command is dropped.
 */
public class DispatchEventRunnable implements Runnable {
	final ConnectComms comms;
	final ConnectPacket packet;

	public DispatchEventRunnable(ConnectComms comms, ConnectPacket packet) {
		this.comms = comms;
		this.packet = packet;
	}

	@Override
	public void run() {
		if (ConnectComms.getCommandQueueOf(comms) != null) {
			ConnectComms.getCommandQueueOf(comms).enqueue(packet.getPackets());
			ConnectComms.tryFlushQueueOf(comms);
		}
	}
}
