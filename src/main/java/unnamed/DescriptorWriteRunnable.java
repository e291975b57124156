/*
 * Tells the writer, on the main handler, that a descriptor write finished, whatever its status;
 * the status itself is only logged.
 */
package unnamed;

import android.util.Log;

import uk.vallaren.connect.ConnectComms;

class DescriptorWriteRunnable implements Runnable {
	final BleGattHandler owner;
	final int status;
	
	DescriptorWriteRunnable(BleGattHandler owner, int status) {
		this.owner = owner;
		this.status = status;
	}
	
	@Override
	public void run() {
		Log.d("CONNECT", "onDescriptorWrite " + status);
		if (ConnectComms.getWriterOf(owner.comms) != null) ConnectComms.getWriterOf(owner.comms).operationCompleted();
	}
}
