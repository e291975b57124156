/*
 * Handles a finished characteristic read on the main handler. On success it first tells the writer
 * the operation completed, then forwards the characteristic's current value as a change. On
 * failure it only logs the status, so a failed read never signals the writer.
 */
package unnamed;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.util.Log;

import uk.vallaren.connect.ConnectComms;

class CharacteristicReadRunnable implements Runnable {
	final BleGattHandler owner;
	final int status;
	final BluetoothGattCharacteristic characteristic;
	
	CharacteristicReadRunnable(BleGattHandler owner, int status, BluetoothGattCharacteristic characteristic) {
		this.owner = owner;
		this.status = status;
		this.characteristic = characteristic;
	}
	
	@Override
	public void run() {
		if (status == BluetoothGatt.GATT_SUCCESS) {
			if (ConnectComms.getWriterOf(owner.comms) != null) ConnectComms.getWriterOf(owner.comms).operationCompleted();
			ConnectComms.onCharacteristicChangedOf(owner.comms, characteristic, characteristic.getValue());
		} else {
			Log.e("CONNECT", "onCharacteristicRead error " + status);
		}
	}
}
