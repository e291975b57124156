/*
 * Builds an Internal frame whose payload is byte 1, then login and password joined by 0xFF, and
 * keeps the message id for callers to read back.
 */
package unnamed;

import com.google.common.base.Charsets;
import com.google.common.primitives.Bytes;

import uk.vallaren.connect.enums.R7CommandType;

/**
 * Asks the backend, by satellite, to activate this app with an account: [1][login][0xFF][password].
 */
public class ActivationPacket extends ConnectPacket {
	private final short messageId;

	public ActivationPacket(long mac, short app, String login, String password, short messageId) {
		// ISO-8859-1 gives one byte per character, so a 5-character login and 4-character password
		// make a 1+5+1+4 = 11-byte payload; characters outside Latin-1 become '?'.
		super(R7CommandType.R7CommandTypeInternal, mac, app, messageId, Bytes.concat(new byte[]{1}, login.getBytes(Charsets.ISO_8859_1), new byte[]{(byte) 0xFF}, password.getBytes(Charsets.ISO_8859_1)));
		this.messageId = messageId;
	}

	public short getMessageId() {
		return messageId;
	}
}
