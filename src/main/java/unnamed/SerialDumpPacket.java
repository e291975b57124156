package unnamed;

import uk.vallaren.connect.enums.R7CommandType;

/**
 * Asks for a dump of the serial port.
 */
public class SerialDumpPacket extends ConnectPacket {
	public SerialDumpPacket(long mac, short app) {
		super(R7CommandType.R7CommandTypeSerialDump, mac, app, (short) 0, new byte[0]);
	}
}
