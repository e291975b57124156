package unnamed;

import android.location.Location;

import java.nio.ByteBuffer;

/**
 * Reads the location characteristic, big-endian after the fix byte (non-zero when the device has a
 * fix). Legacy: [fix][latitude s32][longitude s32] in 1/100000 degree. Revised: [fix][latitude s32]
 * [longitude s32] in 1/10000000 degree, [altitude s16] in metres, [time u32] in Unix seconds.
 */
public class LocationParser {
	public static Location parseLegacy(byte[] value) {
		ByteBuffer buffer = ByteBuffer.wrap(value, 1, value.length - 1);
		Location location = new Location("connect");
		location.setLatitude(buffer.getInt() / 1e5);
		location.setLongitude(buffer.getInt() / 1e5);
		location.setTime(System.currentTimeMillis());
		return location;
	}

	public static Location parseRevised(byte[] value) {
		ByteBuffer buffer = ByteBuffer.wrap(value, 1, value.length - 1);
		Location location = new Location("connect");
		location.setLatitude(buffer.getInt() / 1e7);
		location.setLongitude(buffer.getInt() / 1e7);
		location.setAltitude(buffer.getShort());
		location.setTime((buffer.getInt() & 0xFFFFFFFFL) * 1000);
		return location;
	}
}
