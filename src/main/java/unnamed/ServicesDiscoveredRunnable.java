/*
 * After service discovery, walks every characteristic of every service the GATT offers and matches
 * each UUID against the UUIDs ConnectComms knows, storing every match in comms. Characteristics
 * that carry incoming data get notifications or indications enabled through the comms writer, and
 * two get an immediate read queued. The firmware revision read is queued only after the loop.
 * Every characteristic, matched or not, is added to the discovered-characteristics list.
 */
package unnamed;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import uk.vallaren.connect.ConnectComms;

class ServicesDiscoveredRunnable implements Runnable {
	final BleGattHandler owner;
	final BluetoothGatt gatt;
	
	ServicesDiscoveredRunnable(BleGattHandler owner, BluetoothGatt gatt) {
		this.owner = owner;
		this.gatt = gatt;
	}
	
	@Override
	public void run() {
		// Characteristics are visited in the order getServices() and getCharacteristics() return
		// them. If two characteristics share a known UUID, the later one overwrites the stored
		// one, and its enable or read is requested again.
		for (BluetoothGattService service : gatt.getServices()) {
			for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
				// These are separate ifs rather than else-if, so each characteristic is tested
				// against every known UUID.
				if (characteristic.getUuid().equals(ConnectComms.getReceiveUuid())) {
					ConnectComms.setReceiveCharacteristicOf(owner.comms, characteristic);
					// Receive and outbox get notifications, while changed-attribute and message get
					// indications. Each is enabled from the value just stored in comms.
					ConnectComms.getWriterOf(owner.comms).enableNotification(ConnectComms.getReceiveCharacteristicOf(owner.comms), true);
				}
				if (characteristic.getUuid().equals(ConnectComms.getOutboxUuid())) {
					ConnectComms.setOutboxCharacteristicOf(owner.comms, characteristic);
					ConnectComms.getWriterOf(owner.comms).enableNotification(ConnectComms.getOutboxCharacteristicOf(owner.comms), true);
				}
				if (characteristic.getUuid().equals(ConnectComms.getChangedAttributeUuid())) {
					ConnectComms.setChangedAttributeCharacteristicOf(owner.comms, characteristic);
					ConnectComms.getWriterOf(owner.comms).enableIndication(ConnectComms.getChangedAttributeCharacteristicOf(owner.comms), true);
				}
				if (characteristic.getUuid().equals(ConnectComms.getMessageUuid())) {
					ConnectComms.setMessageCharacteristicOf(owner.comms, characteristic);
					ConnectComms.getWriterOf(owner.comms).enableIndication(ConnectComms.getMessageCharacteristicOf(owner.comms), true);
				}
				// The lock, location, firmware, name, BLE version, write, IMEI, battery and power
				// status characteristics are only stored in the loop; only firmware is read, and
				// that happens after the loop.
				if (characteristic.getUuid().equals(ConnectComms.getLockUuid())) {
					ConnectComms.setLockCharacteristicOf(owner.comms, characteristic);
				}
				if (characteristic.getUuid().equals(ConnectComms.getLocationUuid())) {
					ConnectComms.setLocationCharacteristicOf(owner.comms, characteristic);
				}
				if (characteristic.getUuid().equals(ConnectComms.getSoftwareRevisionUuid())) {
					ConnectComms.setFirmwareCharacteristicOf(owner.comms, characteristic);
				}
				if (characteristic.getUuid().equals(ConnectComms.getDeviceNameUuid())) {
					ConnectComms.setNameCharacteristicOf(owner.comms, characteristic);
				}
				if (characteristic.getUuid().equals(ConnectComms.getBleVersionUuid())) {
					ConnectComms.setBleVersionCharacteristicOf(owner.comms, characteristic);
				}
				if (characteristic.getUuid().equals(ConnectComms.getWriteUuid())) {
					ConnectComms.setWriteCharacteristicOf(owner.comms, characteristic);
				}
				if (characteristic.getUuid().equals(ConnectComms.getImeiUuid())) {
					ConnectComms.setImeiCharacteristicOf(owner.comms, characteristic);
				}
				if (characteristic.getUuid().equals(ConnectComms.getBatteryUuid())) {
					ConnectComms.setBatteryCharacteristicOf(owner.comms, characteristic);
				}
				if (characteristic.getUuid().equals(ConnectComms.getPowerStatusUuid())) {
					ConnectComms.setPowerStatusCharacteristicOf(owner.comms, characteristic);
				}
				if (characteristic.getUuid().equals(ConnectComms.getRawMessagingUuid())) {
					ConnectComms.setRawMessagingCharacteristicOf(owner.comms, characteristic);
					ConnectComms.getWriterOf(owner.comms).queueRead(ConnectComms.getRawMessagingCharacteristicOf(owner.comms));
				}
				if (characteristic.getUuid().equals(ConnectComms.getCommsUuid())) {
					ConnectComms.setCommsCharacteristicOf(owner.comms, characteristic);
					ConnectComms.getWriterOf(owner.comms).queueRead(ConnectComms.getCommsCharacteristicOf(owner.comms));
				}
				
				// Added unconditionally, including characteristics that matched no UUID.
				ConnectComms.getDiscoveredCharacteristicsOf(owner.comms).add(characteristic);
			}
		}

		// Checked after the loop, so the firmware read is requested once however many services
		// were walked, and only if a software revision characteristic was found.
		if (ConnectComms.getFirmwareCharacteristicOf(owner.comms) != null) {
			ConnectComms.getWriterOf(owner.comms).queueRead(ConnectComms.getFirmwareCharacteristicOf(owner.comms));
		}
	}
}
