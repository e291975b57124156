package unnamed;

import uk.vallaren.connect.ConnectComms;

/**
 * Disconnects once the link has not been used for the usage timeout.
 */
public class UsageTimeout implements Runnable {
	final ConnectComms comms;

	public UsageTimeout(ConnectComms comms) {
		this.comms = comms;
	}

	@Override
	public void run() {
		comms.disconnect();
	}
}
