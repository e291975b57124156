package unnamed;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;

import java.util.LinkedList;
import java.util.UUID;

/**
 * Runs the GATT operations of one connection one at a time, in order: Android refuses an operation
 * started while another is in flight. The callback runnables call operationCompleted() when an
 * operation ends. An operation that Android refuses at once is skipped.
 */
public class GattWriter {
	private static final UUID CLIENT_CONFIGURATION = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

	private interface Operation {
		boolean start();
	}

	private final BluetoothGatt gatt;
	private final LinkedList<Operation> operations = new LinkedList<>();
	private boolean busy = false;

	public GattWriter(BluetoothGatt gatt) {
		this.gatt = gatt;
	}

	public void read(BluetoothGattCharacteristic characteristic) {
		queueRead(characteristic);
	}

	public void queueRead(final BluetoothGattCharacteristic characteristic) {
		if (characteristic != null) {
			enqueue(() -> gatt.readCharacteristic(characteristic));
		}
	}

	public void write(final BluetoothGattCharacteristic characteristic, final byte[] value) {
		if (characteristic != null) {
			enqueue(() -> characteristic.setValue(value) && gatt.writeCharacteristic(characteristic));
		}
	}

	public void enableNotification(BluetoothGattCharacteristic characteristic, boolean enable) {
		configure(characteristic, enable, BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
	}

	public void enableIndication(BluetoothGattCharacteristic characteristic, boolean enable) {
		configure(characteristic, enable, BluetoothGattDescriptor.ENABLE_INDICATION_VALUE);
	}

	// Android delivers the values once told to; the device sends them once its client
	// configuration descriptor says so.
	private void configure(BluetoothGattCharacteristic characteristic, boolean enable, byte[] value) {
		final BluetoothGattDescriptor descriptor = characteristic.getDescriptor(CLIENT_CONFIGURATION);
		if (gatt.setCharacteristicNotification(characteristic, enable) && descriptor != null) {
			final byte[] setting = enable ? value : BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE;
			enqueue(() -> descriptor.setValue(setting) && gatt.writeDescriptor(descriptor));
		}
	}

	public synchronized void operationCompleted() {
		busy = false;
		startNext();
	}

	private synchronized void enqueue(Operation operation) {
		operations.add(operation);
		if (!busy) {
			startNext();
		}
	}

	private void startNext() {
		while (!busy && !operations.isEmpty()) {
			busy = operations.poll().start();
		}
	}
}
