package unnamed;

import uk.vallaren.connect.enums.R7CommandType;

/**
 * Reads a device attribute; its id is the message id, which the device echoes.
 */
public class GetParameterPacket extends ConnectPacket {
	public GetParameterPacket(long mac, short app, short attribute) {
		super(R7CommandType.R7CommandTypeGetParameter, mac, app, attribute, new byte[0]);
	}
}
