package unnamed;

import java.nio.ByteBuffer;

import uk.vallaren.connect.enums.R7CommandType;

/**
 * Asks for the list of log files: [start u32][end u32][unused u32].
 */
public class LogsRequestPacket extends ConnectPacket {
	public LogsRequestPacket(long mac, short app, Integer start, Integer end, Integer unused) {
		super(R7CommandType.R7CommandTypeGetLogListing, mac, app, (short) 0, ByteBuffer.allocate(12).putInt(start).putInt(end).putInt(unused).array());
	}
}
