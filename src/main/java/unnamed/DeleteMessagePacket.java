package unnamed;

import uk.vallaren.connect.enums.R7CommandType;

/**
 * Deletes a received message from the device's mailbox.
 */
public class DeleteMessagePacket extends ConnectPacket {
	public DeleteMessagePacket(long mac, short app, short sequence) {
		super(R7CommandType.R7CommandTypeDeleteMessage, mac, app, sequence, new byte[0]);
	}
}
