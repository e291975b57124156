package unnamed;

import uk.vallaren.connect.enums.R7CommandType;

/**
 * Asks the backend, by satellite, for the credit balance: [2].
 */
public class SatelliteCreditPacket extends ConnectPacket {
	public SatelliteCreditPacket(long mac, short app, short messageId) {
		super(R7CommandType.R7CommandTypeInternal, mac, app, messageId, new byte[]{2});
	}
}
