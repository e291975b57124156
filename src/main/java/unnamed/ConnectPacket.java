package unnamed;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import uk.vallaren.connect.enums.R7CommandType;

/**
 * A command for the device, as the chunks that are written to its write characteristic one at a
 * time. Each command is one frame, laid out like the frames the device sends back, big-endian:
 * [length u16][command u8][target mac 5 bytes][app u8][message id u16][payload][crc u16]. The
 * length counts the bytes after itself; the CRC (Crc16) covers every byte before it.
 */
public class ConnectPacket {
	public static final int CHUNK_SIZE = 20;

	private final ArrayList<CommandPacket> packets = new ArrayList<>();

	protected ConnectPacket() {
	}

	protected ConnectPacket(R7CommandType type, long target, short app, short messageId, byte[] payload) {
		addFrame(frame(type, target, app, messageId, payload), (short) 0, type);
	}

	public static byte[] frame(R7CommandType type, long target, short app, short messageId, byte[] payload) {
		ByteBuffer frame = ByteBuffer.allocate(13 + payload.length);
		frame.putShort((short) (11 + payload.length));
		frame.put((byte) type.ordinal());
		for (int shift = 32; shift >= 0; shift -= 8) {
			frame.put((byte) (target >> shift));
		}
		frame.put((byte) app);
		frame.putShort(messageId);
		frame.put(payload);
		frame.putShort(Crc16.crc16(frame.array(), frame.position()));
		return frame.array();
	}

	/**
	 * Splits a frame into chunks numbered 0 to count - 1 (offset and length of each CommandPacket).
	 */
	protected void addFrame(byte[] frame, short sequence, R7CommandType type) {
		int count = (frame.length + CHUNK_SIZE - 1) / CHUNK_SIZE;
		for (int index = 0; index < count; index++) {
			packets.add(chunk(frame, index, sequence, index, count, type));
		}
	}

	protected static CommandPacket chunk(byte[] frame, int index, short sequence, int offset, int length, R7CommandType type) {
		int from = index * CHUNK_SIZE;
		byte[] data = new byte[Math.min(CHUNK_SIZE, frame.length - from)];
		System.arraycopy(frame, from, data, 0, data.length);
		return new CommandPacket(data, sequence, offset, length, type);
	}

	public ArrayList<CommandPacket> getPackets() {
		return packets;
	}
}
