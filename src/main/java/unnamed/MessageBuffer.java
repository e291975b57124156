/*
 * Rebuilds length-prefixed messages from chunks that arrive in pieces. append adds bytes and
 * restarts a ten-second expiry, discarding older partial data first. extractMessage hands back the
 * buffer once it holds the two-byte length plus that many bytes, then empties it.
 */
package unnamed;

import java.util.Date;

import com.google.common.primitives.Bytes;

public class MessageBuffer {
	private byte[] buffer;
	private Date expiry;
	
	public MessageBuffer() {
		this.reset(false);
	}
	
	public void refreshExpiry() {
		synchronized(this) {
			expiry = new Date(new Date().getTime() + 10000);
		}
	}
	
	public void reset(boolean retainLength) {
		synchronized(this) {
			this.refreshExpiry();
		
			if(retainLength != true) {
				buffer = null;
			} else {
				buffer = null;
			}
		}
	}
	
	public void append(byte[] data) {
		synchronized(this) {
			// Stale partial data is discarded before appending
			if (new Date().after(expiry)) {
				this.reset(false);
			}
			
			this.refreshExpiry();
			
			buffer = (buffer != null) ? Bytes.concat(buffer, data) : data;
		}
	}
	
	public byte[] extractMessage() {
		synchronized(this) {
			int requiredDataLength = 0;
			
			// Needs at least three bytes before the length is read.
			if (buffer != null && buffer.length > 2) {
				// The first two bytes hold the big-endian payload length
				requiredDataLength = (0xFF & buffer[0]) << 8 | (0xFF & buffer[1]) << 0;
				
				// E.g. prefix bytes 0x00 0x05 need at least 7 buffered bytes; the returned copy
				// keeps the prefix, and the buffer is then emptied.
				if (buffer.length >= (2 + requiredDataLength)) {
					byte[] data = buffer.clone();
					this.reset(true);
					return data;
				} 
			} 
		}
		
		return null;
	}
}
