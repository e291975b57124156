package unnamed;

import com.google.common.primitives.Bytes;

import uk.vallaren.connect.enums.R7CommandType;

/**
 * A 17-byte command from the factory setup service: [0][command].
 */
public class BinaryCommandPacket extends ConnectPacket {
	public BinaryCommandPacket(long mac, short app, byte[] command) {
		super(R7CommandType.R7CommandTypeInternal, mac, app, (short) 0, Bytes.concat(new byte[]{0}, command));
	}
}
