/*
 * Holds one outgoing command chunk: a byte array, its sequence number, an offset and length into
 * that array, and the type that CommandQueue.removeByType filters on. Only the sent flag changes
 * after construction; it starts false and is changed through setSent.
 */
package unnamed;

import uk.vallaren.connect.enums.R7CommandType;

public class CommandPacket {
	private byte[] data;
	private short sequence;
	private int offset;
	private int length;
	private Boolean sent;
	private R7CommandType type;
	
	public CommandPacket(byte[] data, short sequence, int offset, int length, R7CommandType type) {
		this.data = data;
		this.sequence = sequence;
		this.offset = offset;
		this.length = length;
		this.type = type;
		this.sent = false;
	}
	
	public void setSent(Boolean value) {
		this.sent = value;
	}
	
	public byte[] getData() {
		return this.data;
	}
	
	public short getSequence() {
		return this.sequence;
	}
	
	public int getOffset() {
		return this.offset;
	}
	
	public int getLength() {
		return this.length;
	}
	
	public Boolean getSent() {
		return this.sent;
	}
	
	public R7CommandType getType() {
		return this.type;
	}
}
