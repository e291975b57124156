package unnamed;

public class Crc16 {
	// CRC-16 with the CCITT polynomial over the first length bytes, starting from 0
	public static short crc16(byte[] data, int length) {
		int offset = 0;
		int crc = 0;
		// A length of zero or less returns 0, and a length past the array end throws.
		while (length-- > 0) {
			int q = (data[offset++] ^ (crc >> 8)) & 0xff;
			q ^= (q >> 4);
			crc = (crc << 8) ^ (q << 12) ^ (q << 5) ^ q;
			crc =crc & 0xffff;
		}
		// The cast makes results above 0x7FFF come back negative.
		return (short) crc;
	}
}
