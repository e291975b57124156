package unnamed;

import java.util.Arrays;

import uk.vallaren.connect.enums.R7CommandType;

/**
 * A message for the satellite. Its chunks carry the message id as their sequence, so that
 * ConnectComms reports each one sent and the last one complete. Aligned messages (older firmware)
 * are padded with zeros so that the frame fills its last chunk.
 */
public class SendMessagePacket extends ConnectPacket {
	public SendMessagePacket(long mac, short app, short messageId, byte[] message, boolean align) {
		if (align) {
			int frameLength = 13 + message.length;
			int padding = (CHUNK_SIZE - frameLength % CHUNK_SIZE) % CHUNK_SIZE;
			message = Arrays.copyOf(message, message.length + padding);
		}
		addFrame(frame(R7CommandType.R7CommandTypeSendMessage, mac, app, messageId, message), messageId, R7CommandType.R7CommandTypeSendMessage);
	}
}
