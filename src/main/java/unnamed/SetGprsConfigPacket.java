package unnamed;

import com.google.common.primitives.Bytes;

import uk.vallaren.connect.enums.R7CommandType;

/**
 * Sets one GPRS configuration entry, in the form the device reports them: [key][length][value].
 */
public class SetGprsConfigPacket extends ConnectPacket {
	public SetGprsConfigPacket(long mac, short app, int key, byte[] value) {
		super(R7CommandType.R7CommandTypeSetGprsConfig, mac, app, (short) 0, Bytes.concat(new byte[]{(byte) key, (byte) value.length}, value));
	}
}
