package unnamed;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.SharedPreferences;

import uk.vallaren.connect.ConnectComms;

/**
 * Connects to the tracker at an address. The app's own 40-bit mac, which the tracker addresses
 * its answers to, is made once and kept in the preferences (R7_MAC).
 */
public class ConnectRequest implements Runnable {
	final ConnectComms comms;
	final String address;

	public ConnectRequest(ConnectComms comms, String address) {
		this.comms = comms;
		this.address = address;
	}

	@Override
	public void run() {
		Context context = ConnectComms.getAppContext();
		SharedPreferences prefs = context.getSharedPreferences("uk.vallaren.connect", Context.MODE_PRIVATE);
		if (!prefs.contains("R7_MAC")) {
			prefs.edit().putLong("R7_MAC", ConnectComms.generateRandomMacOf(comms)).commit();
		}
		ConnectComms.setMacAddressOf(comms, prefs.getLong("R7_MAC", 0));

		BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
		BluetoothDevice device = manager.getAdapter().getRemoteDevice(address);
		BluetoothGatt gatt = device.connectGatt(context, false, ConnectComms.getScanCallbackOf(comms));
		ConnectComms.refreshGattCacheOf(comms, gatt);
		ConnectComms.setBluetoothDeviceOf(comms, device);
		ConnectComms.setBluetoothGattOf(comms, gatt);
		ConnectComms.setWriterOf(comms, new GattWriter(gatt));
	}
}
