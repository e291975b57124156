package unnamed;

import java.nio.ByteBuffer;
import java.util.Arrays;

import com.google.common.base.Charsets;

import uk.vallaren.connect.enums.R7CommandType;

/**
 * A file for the device, as one frame per segment of SEGMENT_SIZE bytes, each with the payload
 * [name, 13 bytes][offset u32][file size u32][data] and the segment number as message id. For
 * progress, each chunk's offset is the number of file bytes sent once it is written and its length
 * the file size, so only the very last chunk has offset == length.
 */
public class FileTransferPacket extends ConnectPacket {
	public static final int SEGMENT_SIZE = 256;

	public FileTransferPacket(long mac, short app, byte[] file, String name) {
		byte[] fileName = Arrays.copyOf(name.getBytes(Charsets.US_ASCII), 13);
		int segment = 0;
		int offset = 0;
		do {
			int size = Math.min(SEGMENT_SIZE, file.length - offset);
			byte[] payload = ByteBuffer.allocate(21 + size).put(fileName).putInt(offset).putInt(file.length).put(file, offset, size).array();
			byte[] frame = frame(R7CommandType.R7CommandTypeSendFileSegment, mac, app, (short) segment++, payload);
			int count = (frame.length + CHUNK_SIZE - 1) / CHUNK_SIZE;
			for (int index = 0; index < count; index++) {
				int sent = (index == count - 1) ? offset + size : offset;
				getPackets().add(chunk(frame, index, (short) 0, sent, file.length, R7CommandType.R7CommandTypeSendFileSegment));
			}
			offset += size;
		} while (offset < file.length);
	}
}
