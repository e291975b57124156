/*
 * Builds a GetGprsConfig frame with message id 0 and no payload: 13 bytes, so one chunk.
 */
package unnamed;

import uk.vallaren.connect.enums.R7CommandType;

/**
 * Asks for the GPRS configuration.
 */
public class GprsConfigRequestPacket extends ConnectPacket {
	public GprsConfigRequestPacket(long mac, short app) {
		super(R7CommandType.R7CommandTypeGetGprsConfig, mac, app, (short) 0, new byte[0]);
	}
}
