/*
 * Runnable that tells the ConnectComms response delegate that the device answered a command of the
 * stored type.
 */
package unnamed;

import uk.vallaren.connect.ConnectComms;
import uk.vallaren.connect.enums.R7CommandType;
import uk.vallaren.connect.protocol.R7DeviceResponseDelegate;

public class NotifyCommandResponse implements Runnable {
	final ConnectComms comms;
	final R7CommandType type;

	public NotifyCommandResponse(ConnectComms comms, R7CommandType type) {
		this.comms = comms;
		this.type = type;
	}

	@Override
	public void run() {
		// Resolved only when run; a missing delegate drops the response notice.
		R7DeviceResponseDelegate delegate = comms.responseDelegate != null ? comms.responseDelegate.get() : null;
		if (delegate != null) {
			delegate.deviceCommandResponse(type);
		}
	}
}
