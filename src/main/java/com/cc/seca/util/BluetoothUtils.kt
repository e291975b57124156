/*
 * Reports whether the default Bluetooth adapter is on, and returns false when the device has none.
 */
package com.cc.seca.util

import android.bluetooth.BluetoothAdapter

class BluetoothUtils {
    companion object {
        fun isBluetoothEnabled(): Boolean {
            val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
            return bluetoothAdapter?.isEnabled ?: false
        }
    }
}
