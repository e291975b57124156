package unnamed;

import java.nio.ByteBuffer;
import java.util.Arrays;

import com.google.common.base.Charsets;

import uk.vallaren.connect.enums.R7CommandType;

/**
 * Asks for a segment of a log file: [name, 13 bytes][offset u32].
 */
public class LogSegmentRequestPacket extends ConnectPacket {
	public LogSegmentRequestPacket(long mac, short app, String file, Integer offset) {
		super(R7CommandType.R7CommandTypeGetLogSegment, mac, app, (short) 0, ByteBuffer.allocate(17).put(Arrays.copyOf(file.getBytes(Charsets.US_ASCII), 13)).putInt(offset).array());
	}
}
