package unnamed;

import java.util.Arrays;

import com.google.common.base.Charsets;

import uk.vallaren.connect.enums.R7CommandType;

/**
 * Asks for the index of a log file: [name, 13 bytes].
 */
public class LogIndexRequestPacket extends ConnectPacket {
	public LogIndexRequestPacket(long mac, short app, String file) {
		super(R7CommandType.R7CommandTypeGetLogIndex, mac, app, (short) 0, Arrays.copyOf(file.getBytes(Charsets.US_ASCII), 13));
	}
}
