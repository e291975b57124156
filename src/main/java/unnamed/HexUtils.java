/*
 * Formats bytes as lower-case hex pairs separated by spaces, and returns "NO BYTES" for null.
 */
package unnamed;

import java.util.Locale;

import com.google.common.base.Joiner;
import com.google.common.base.Splitter;

public class HexUtils {
	protected static final char[] hexDigits = "0123456789ABCDEF".toCharArray();

	public static String toHexString(final byte[] data) {
		if (data != null) {
			char[] hexChars = new char[data.length * 2];

			int v;
			for (int j = 0; j < data.length; j++) {
				// Masking with 0xFF removes sign extension. For example, {0x0A, (byte) 0xFF}
				// yields "0AFF", which is split into pairs and becomes "0a ff".
				v = data[j] & 0xFF;
				hexChars[j * 2] = hexDigits[v >>> 4];
				hexChars[j * 2 + 1] = hexDigits[v & 0x0F];
			}

			// Lower-case hex, one space between bytes
			return Joiner.on(" ").join(Splitter.fixedLength(2).split(new String(hexChars))).toLowerCase(Locale.UK);
		} else {
			return "NO BYTES";
		}
	}
}
