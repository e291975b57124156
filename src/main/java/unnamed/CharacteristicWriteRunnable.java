/*
 * Handles a finished characteristic write on the main handler: it decides whether to send the next
 * queued command, then tells the writer the operation completed.
 */
package unnamed;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

import uk.vallaren.connect.ConnectComms;

class CharacteristicWriteRunnable implements Runnable {
	final BleGattHandler owner;
	final int status;
	final BluetoothGattCharacteristic characteristic;
	
	CharacteristicWriteRunnable(BleGattHandler owner, int status, BluetoothGattCharacteristic characteristic) {
		this.owner = owner;
		this.status = status;
		this.characteristic = characteristic;
	}
	
	@Override
	public void run() {
		//After a successful write of the write characteristic, drain the next command unless the command queue timer is running.
		if (status == BluetoothGatt.GATT_SUCCESS) {
			// Only successful writes to the comms write characteristic drive the command queue; a
			// write to any other characteristic just completes the writer operation.
			if (ConnectComms.getWriteCharacteristicOf(owner.comms) != null && characteristic.equals(ConnectComms.getWriteCharacteristicOf(owner.comms))) {
				if (ConnectComms.getCommandQueueOf(owner.comms).timer == null || !ConnectComms.getCommandQueueOf(owner.comms).timer.isRunning()) {
					ConnectComms.drainCommandQueue(owner.comms);
				}
			}
		}
		// Runs for any status and after any drain, so a failed write still signals the writer.
		if (ConnectComms.getWriterOf(owner.comms) != null) ConnectComms.getWriterOf(owner.comms).operationCompleted();
	}
}
