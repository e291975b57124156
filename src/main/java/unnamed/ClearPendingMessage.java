package unnamed;

import uk.vallaren.connect.ConnectComms;

/**
 * Forgets the pending activation message once the outbox has reported it.
 */
public class ClearPendingMessage implements Runnable {
	final ConnectComms comms;

	public ClearPendingMessage(ConnectComms comms) {
		this.comms = comms;
	}

	@Override
	public void run() {
		ConnectComms.clearPendingMessageOf(comms);
	}
}
