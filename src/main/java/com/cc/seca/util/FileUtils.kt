/*
 * Derives file names from paths and builds timestamped JPEG paths under a Sensa folder in public
 * Pictures storage; createImageFile makes the folder but returns only a File object, without
 * creating the file itself.
 */
package com.cc.seca.util

import android.annotation.SuppressLint
import android.os.Environment
import android.util.Log
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

class FileUtils {

    companion object {

        private const val PICTURE_DIRECTORY = "Sensa"

        /**
         * Get File object name from path
         */
        fun getFileNameFromPath(path: String): String {
            // With no separator, lastIndexOf gives -1, so the whole path is returned; a trailing
            // separator gives an empty name.
            return path.substring(path.lastIndexOf(File.separator) + 1)
        }

        /**
         * Create file(image) using timeStamp as it's name
         */
        @SuppressLint("SimpleDateFormat")
        @Throws(IOException::class)
        fun createImageFile(): File {
            val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
            val imageFileName = "SENSA_${timeStamp}_.jpg"
            val outputDir = File(
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), PICTURE_DIRECTORY
            )  // DIRECTORY_PICTURES = type of file, Sensa = directory name
            // mkdirs also returns false when the folder already exists, so false is not treated as
            // an error.
            val directoryCreated = outputDir.mkdirs()
            if (directoryCreated) {
                Log.i("createImageFile", "Directory path : ${outputDir.absolutePath} created !")
            }

            return File(outputDir, imageFileName)
        }
    }
}
