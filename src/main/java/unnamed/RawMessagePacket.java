package unnamed;

import uk.vallaren.connect.enums.R7CommandType;

/**
 * A message for the satellite outside the app framework: to every mac and app (all ones).
 */
public class RawMessagePacket extends ConnectPacket {
	public RawMessagePacket(short messageId, byte[] message) {
		addFrame(frame(R7CommandType.R7CommandTypeSendMessage, 0xFFFFFFFFFFL, (short) -1, messageId, message), messageId, R7CommandType.R7CommandTypeSendMessage);
	}
}
