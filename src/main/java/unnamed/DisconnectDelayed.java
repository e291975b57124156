package unnamed;

import uk.vallaren.connect.ConnectComms;

/**
 * Disconnects once the device has had time to enter shipping mode.
 */
public class DisconnectDelayed implements Runnable {
	final ConnectComms comms;

	public DisconnectDelayed(ConnectComms comms) {
		this.comms = comms;
	}

	@Override
	public void run() {
		comms.disconnect();
	}
}
