/*
 * Runnable that hands a GPRS configuration map, keyed by integer entry, to the ConnectComms GPRS
 * delegate.
 */
package unnamed;

import java.util.HashMap;

import uk.vallaren.connect.ConnectComms;
import uk.vallaren.connect.protocol.R7DeviceGprsDelegate;

public class NotifyGprsConfig implements Runnable {
	final ConnectComms comms;
	/**
	 * The same map object is passed on, so later changes by either side are shared.
	 */
	final HashMap<Integer, String> config;

	public NotifyGprsConfig(ConnectComms comms, HashMap<Integer, String> config) {
		this.comms = comms;
		this.config = config;
	}

	@Override
	public void run() {
		R7DeviceGprsDelegate delegate = comms.gprsDelegate != null ? comms.gprsDelegate.get() : null;
		if (delegate != null) {
			delegate.gprsConfig(config);
		}
	}
}
