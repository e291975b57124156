/*
 * Builds a GenericAlert frame with a two-byte payload: the kind's ordinal, then 1 for SOS or 0.
 */
package unnamed;

import uk.vallaren.connect.enums.R7CommandType;
import uk.vallaren.connect.enums.R7CommandGenericAlertType;

/**
 * Raises an alert of a kind: [kind][sos 0/1].
 */
public class GenericAlertPacket extends ConnectPacket {
	public GenericAlertPacket(long mac, short app, R7CommandGenericAlertType kind, boolean sos) {
		// The ordinal is cast to a byte, so only its low 8 bits are sent.
		super(R7CommandType.R7CommandTypeGenericAlert, mac, app, (short) 0, new byte[]{(byte) kind.ordinal(), (byte) (sos ? 1 : 0)});
	}
}
