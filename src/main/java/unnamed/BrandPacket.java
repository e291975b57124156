package unnamed;

import uk.vallaren.connect.enums.R7CommandType;

/**
 * Asks the device to show its brand: [3].
 */
public class BrandPacket extends ConnectPacket {
	public BrandPacket(long mac, short app) {
		super(R7CommandType.R7CommandTypeInternal, mac, app, (short) 0, new byte[]{3});
	}
}
