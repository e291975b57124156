/*
 * Runnable that hands a DeviceParameter to the ConnectComms response delegate via
 * deviceParameterValue.
 */
package unnamed;

import uk.vallaren.connect.ConnectComms;
import uk.vallaren.connect.device.DeviceParameter;
import uk.vallaren.connect.protocol.R7DeviceResponseDelegate;

public class NotifyParameterValue implements Runnable {
	final ConnectComms comms;
	/**
	 * Passed by reference and not copied here, so the delegate sees the same object the caller
	 * holds.
	 */
	final DeviceParameter parameter;

	public NotifyParameterValue(ConnectComms comms, DeviceParameter parameter) {
		this.comms = comms;
		this.parameter = parameter;
	}

	@Override
	public void run() {
		R7DeviceResponseDelegate delegate = comms.responseDelegate != null ? comms.responseDelegate.get() : null;
		if (delegate != null) {
			delegate.deviceParameterValue(parameter);
		}
	}
}
