package unnamed;

/**
 * Marks the constructor of BleGattHandler that ConnectComms, outside this package, may call.
 */
public final class AccessMarker {
	private AccessMarker() {
	}
}
