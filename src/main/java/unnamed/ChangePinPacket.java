package unnamed;

import java.nio.ByteBuffer;

import uk.vallaren.connect.enums.R7CommandType;

/**
 * Changes the PIN, or unlocks the device when both are the same: [old u16][new u16].
 */
public class ChangePinPacket extends ConnectPacket {
	public ChangePinPacket(long mac, short app, short oldPin, short newPin) {
		super(R7CommandType.R7CommandTypePin, mac, app, (short) 0, ByteBuffer.allocate(4).putShort(oldPin).putShort(newPin).array());
	}
}
