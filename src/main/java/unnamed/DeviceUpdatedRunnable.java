/*
 * Reports an already listed device again to the discovery delegate on the main handler, adding the
 * signal strength from the latest scan hit.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;

class DeviceUpdatedRunnable implements Runnable {
	final BleGattHandler owner;
	final BluetoothDevice device;
	final int rssi;
	
	DeviceUpdatedRunnable(BleGattHandler owner, BluetoothDevice device, int rssi) {
		this.owner = owner;
		this.device = device;
		this.rssi = rssi;
	}
	
	@Override
	public void run() {
		owner.comms.discoveryDelegate.get().discoveryUpdatedDevice(device.getAddress(), device.getName(), rssi);
	}
}
