package unnamed;

import uk.vallaren.connect.ConnectComms;

/**
 * Every 10 s while connected, reads the link's signal strength so that the link stays in use, and
 * arms the next round.
 */
public class KeepAliveTimeout implements Runnable {
	final ConnectComms comms;

	public KeepAliveTimeout(ConnectComms comms) {
		this.comms = comms;
	}

	@Override
	public void run() {
		if (comms.isConnected() && ConnectComms.getBluetoothGattOf(comms) != null) {
			ConnectComms.getBluetoothGattOf(comms).readRemoteRssi();
			ConnectComms.scheduleKeepAliveOf(comms);
		}
	}
}
