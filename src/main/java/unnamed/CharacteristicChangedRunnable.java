package unnamed;

import android.bluetooth.BluetoothGattCharacteristic;

import uk.vallaren.connect.ConnectComms;

class CharacteristicChangedRunnable implements Runnable {
	final BleGattHandler owner;
	final BluetoothGattCharacteristic characteristic;
	final byte[] value;
	
	CharacteristicChangedRunnable(BleGattHandler owner, BluetoothGattCharacteristic characteristic, byte[] value) {
		this.owner = owner;
		this.characteristic = characteristic;
		this.value = value;
	}
	
	@Override
	public void run() {
		// Changes on the changed-attribute characteristic go to requestCharacteristicsOf instead of
		// the general handler. Every other characteristic forwards its value to
		// onCharacteristicChangedOf.
		if (ConnectComms.getChangedAttributeCharacteristicOf(owner.comms) != null && characteristic.equals(ConnectComms.getChangedAttributeCharacteristicOf(owner.comms))) {
			ConnectComms.requestCharacteristicsOf(owner.comms, value);
		} else {
			ConnectComms.onCharacteristicChangedOf(owner.comms, characteristic, value);
		}
	}
}
