/*
 * Tells the discovery delegate, on the main handler, the address and name of a device seen for the
 * first time.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;

class DeviceFoundRunnable implements Runnable {
	final BleGattHandler owner;
	final BluetoothDevice device;
	
	DeviceFoundRunnable(BleGattHandler owner, BluetoothDevice device) {
		this.owner = owner;
		this.device = device;
	}
	
	@Override
	public void run() {
		owner.comms.discoveryDelegate.get().discoveryFoundDevice(device.getAddress(), device.getName());
	}
}
