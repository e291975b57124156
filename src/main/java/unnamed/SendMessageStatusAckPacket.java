package unnamed;

import uk.vallaren.connect.enums.R7CommandType;

/**
 * Acknowledges a message status reported in the outbox.
 */
public class SendMessageStatusAckPacket extends ConnectPacket {
	public SendMessageStatusAckPacket(long target, short app, short messageId) {
		super(R7CommandType.R7CommandTypeAcknowledgeMessageStatus, target, app, messageId, new byte[0]);
	}
}
