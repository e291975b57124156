/*
 * Acts on a GATT connection state change on the main handler. A successful connect stores the
 * device name and starts service discovery. A successful disconnect, or any status other than
 * GATT_SUCCESS, ends in comms.disconnect().
 */
package unnamed;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothProfile;
import android.util.Log;

import uk.vallaren.connect.ConnectComms;

class ConnectionStateRunnable implements Runnable {
	final BleGattHandler owner;
	final int status;
	final int newState;
	final BluetoothGatt gatt;
	
	ConnectionStateRunnable(BleGattHandler owner, int status, int newState, BluetoothGatt gatt) {
		this.owner = owner;
		this.status = status;
		this.newState = newState;
		this.gatt = gatt;
	}
	
	@Override
	public void run() {
		Log.i("CONNECT", "onConnectionStateChange - status: " + status + " - new state: " + newState);

		String connectionString;

		if (status == BluetoothGatt.GATT_SUCCESS) {
			switch (newState) {
				case BluetoothProfile.STATE_CONNECTED:
					Log.i("CONNECT", "Connected");
					ConnectComms.setNameOf(owner.comms, gatt.getDevice().getName());
					gatt.discoverServices();
					// Returning here keeps the connected path away from disconnect; discovery
					// results arrive later through onServicesDiscovered.
					return;
				case BluetoothProfile.STATE_DISCONNECTED:
					connectionString = "Disconnected";
					break;
				// Connecting and disconnecting states land here and change nothing.
				default:
					return;
			}
		} else {
			connectionString = "ERROR OF SORTS";
		}
		Log.i("CONNECT", connectionString);
		owner.comms.disconnect();
	}
}
