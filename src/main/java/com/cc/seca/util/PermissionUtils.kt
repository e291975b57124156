/*
 * Checks three runtime permission groups: storage with camera, fine location, and contacts. Each
 * check returns true only when every permission in its group is already granted. Otherwise it
 * starts the system request for the whole group with the caller's request code and returns false.
 * The user's answer arrives later in the activity's permission result callback, keyed by that
 * code, so false means "requested", not "denied".
 */
package com.cc.seca.util

import android.Manifest
import android.content.pm.PackageManager

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

class PermissionUtils {
    companion object{
        fun isReadWritePermissionGranted(activity: AppCompatActivity, requestCode: Int):Boolean {
            val isWriteExternalStorageGranted = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                    PackageManager.PERMISSION_GRANTED

            val isReadExternalStorageGranted = ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) ==
                    PackageManager.PERMISSION_GRANTED

            val isCameraPermissionGranted = ContextCompat.checkSelfPermission(activity,
                Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED

            // All three must be granted. If any one is missing, the request lists all three again.
            return if (isReadExternalStorageGranted && isWriteExternalStorageGranted && isCameraPermissionGranted) {
                true
            } else {
                ActivityCompat.requestPermissions(activity, arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA), requestCode)
                false
            }
        }
        fun isLocationPermissionGranted(activity: AppCompatActivity, requestCode: Int):Boolean {
            val isAccessFineLocationGranted = ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) ==
                    PackageManager.PERMISSION_GRANTED
            // A single permission is involved, so the request is made only when it is not granted.
            return if (!isAccessFineLocationGranted) {
                ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), requestCode)
                false
            } else true
        }

        fun isReadWriteContactGranted(activity: AppCompatActivity, requestCode: Int):Boolean {
            val isReadContactGranted = ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_CONTACTS) ==
                    PackageManager.PERMISSION_GRANTED

            val isWriteContactGranted = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_CONTACTS) ==
                    PackageManager.PERMISSION_GRANTED

            // Both read and write access are needed. If either is missing, the request asks for
            // both together.
            return if (isReadContactGranted && isWriteContactGranted) {
                true
            } else {
                ActivityCompat.requestPermissions(activity, arrayOf(
                    Manifest.permission.READ_CONTACTS,
                    Manifest.permission.WRITE_CONTACTS), requestCode)
                false
            }
        }
    }

}
