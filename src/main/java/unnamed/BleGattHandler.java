/*
 * Filters Bluetooth LE scan results and turns the GATT callbacks for one ConnectComms instance
 * into small Runnables posted on ConnectComms.getMainHandler(), so their work runs on that
 * handler's thread rather than on the callback thread. New matching devices are added once to the
 * comms discovered list and reported to the discovery delegate. Devices already in the list are
 * reported again only when advanced discovery is on.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.util.Log;

import com.google.common.base.Strings;

import uk.vallaren.connect.ConnectComms;

public class BleGattHandler extends BluetoothGattCallback implements BluetoothAdapter.LeScanCallback {
	/**
	 * Every posted Runnable reaches this through its owner field, and all state they change lives
	 * here.
	 */
	final ConnectComms comms;

	private BleGattHandler(ConnectComms comms) {
		super();
		this.comms = comms;
	}

	public BleGattHandler(ConnectComms comms, AccessMarker marker) {
		this(comms);
	}

	// Accept only devices with a name and an address carrying one of the known prefixes
	private Boolean isWantedDevice(final BluetoothDevice device) {
		// Both the name and the address must be non-empty, so a device advertising no name is
		// dropped even if its address prefix matches.
		return !Strings.isNullOrEmpty(device.getName())
				&&
				!Strings.isNullOrEmpty(device.getAddress())
				&&
				(device.getAddress().startsWith("00:07:80")
						||
						device.getAddress().startsWith("88:6B:0F")
				);
	}

	@Override
	public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
		// The value is copied now so that a later change to the characteristic's value, made
		// before the Runnable runs, does not alter what is delivered.
		ConnectComms.getMainHandler().post(new CharacteristicChangedRunnable(this, characteristic, characteristic.getValue().clone()));
	}

	@Override
	public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
		ConnectComms.getMainHandler().post(new CharacteristicReadRunnable(this, status, characteristic));
	}

	@Override
	public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
		ConnectComms.getMainHandler().post(new CharacteristicWriteRunnable(this, status, characteristic));
	}

	@Override
	public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
		Log.e("CONNECT", "OCSC");
		ConnectComms.getMainHandler().post(new ConnectionStateRunnable(this, status, newState, gatt));
	}

	@Override
	public void onDescriptorRead(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
		// Descriptor reads are only logged, so unlike descriptor writes they never signal the
		// writer that an operation completed.
		Log.d("CONNECT", "onDescriptorRead");
	}

	@Override
	public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
		ConnectComms.getMainHandler().post(new DescriptorWriteRunnable(this, status));
	}

	@Override
	public void onLeScan(final BluetoothDevice device, int rssi, byte[] scanRecord) {
		if (isWantedDevice(device)) {
			// A repeat scan hit for a device already in the list skips the add, so each device is
			// reported as found only once while it stays listed.
			if (!ConnectComms.getDiscoveredDevicesOf(comms).contains(device)) {  //Only add new devices
				ConnectComms.getDiscoveredDevicesOf(comms).add(device);

				if (comms.discoveryDelegate != null && comms.discoveryDelegate.get() != null) {
					ConnectComms.getMainHandler().post(new DeviceFoundRunnable(this, device));
				}
			}
			//If discoveryadvanced is enabled then update devices found to include RSSI
			else if (ConnectComms.isDiscoveryAdvancedOf(comms)) {
				if (comms.discoveryDelegate != null && comms.discoveryDelegate.get() != null) {
					ConnectComms.getMainHandler().post(new DeviceUpdatedRunnable(this, device, rssi));
				}
			}
		}
	}

	@Override
	public void onServicesDiscovered(BluetoothGatt gatt, int status) {
		ConnectComms.getMainHandler().post(new ServicesDiscoveredRunnable(this, gatt));
	}
}
