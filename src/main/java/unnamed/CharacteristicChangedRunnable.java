package unnamed;

import android.bluetooth.BluetoothGattCharacteristic;

import uk.vallaren.connect.ConnectComms;

class CharacteristicChangedRunnable implements Runnable {
	final BleGattHandler owner;
	final BluetoothGattCharacteristic characteristic;
	
	CharacteristicChangedRunnable(BleGattHandler owner, BluetoothGattCharacteristic characteristic) {
		this.owner = owner;
		this.characteristic = characteristic;
	}
	
	@Override
	public void run() {
		// Changes on the rssi characteristic go to requestCharacteristicsOf instead of the general
		// handler. Every other characteristic forwards its value to onCharacteristicChangedOf.
		if (ConnectComms.getRssiCharacteristicOf(owner.comms) != null && characteristic.equals(ConnectComms.getRssiCharacteristicOf(owner.comms))) {
			ConnectComms.requestCharacteristicsOf(owner.comms, ConnectComms.getRssiCharacteristicOf(owner.comms).getValue());
		} else {
			ConnectComms.onCharacteristicChangedOf(owner.comms, characteristic, characteristic.getValue());
		}
	}
}
