package unnamed;

import uk.vallaren.connect.enums.R7CommandType;
import uk.vallaren.connect.enums.R7CommandActionRequestType;

/**
 * Asks the device for an action. The action is the high byte of the message id, which the
 * device echoes in its answer.
 */
public class ActionRequestPacket extends ConnectPacket {
	public ActionRequestPacket(long mac, short app, R7CommandActionRequestType action) {
		super(R7CommandType.R7CommandTypeActionRequest, mac, app, (short) (action.ordinal() << 8), new byte[0]);
	}
}
