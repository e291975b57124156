package unnamed;

import uk.vallaren.connect.enums.R7CommandType;

/**
 * Asks for the next message in the mailbox of an app.
 */
public class NextMessagePacket extends ConnectPacket {
	public NextMessagePacket(long mac, short app) {
		super(R7CommandType.R7CommandTypeGetNextMessage, mac, app, (short) 0, new byte[0]);
	}
}
