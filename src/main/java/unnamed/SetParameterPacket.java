package unnamed;

import uk.vallaren.connect.enums.R7CommandType;

/**
 * Writes a device attribute; its id is the message id.
 */
public class SetParameterPacket extends ConnectPacket {
	public SetParameterPacket(long mac, short app, short attribute, byte[] value) {
		super(R7CommandType.R7CommandTypeSetParameter, mac, app, attribute, value);
	}
}
