package com.cc.qr_code_scanner

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

/**
 * The QR code scanner screen, started for a result; it returns the code's text under
 * [EXTRA_QR_CONTENT]. The camera preview and decoding that set that result belong to the issue
 * "Log in by QR code".
 */
class LivePreviewActivity : AppCompatActivity() {
    companion object {
        const val REQUEST_SCAN = 100
        const val EXTRA_QR_CONTENT = "com.cc.qr_code_scanner.qr_content"

        fun startScanActivity(activity: AppCompatActivity) {
            activity.startActivityForResult(Intent(activity, LivePreviewActivity::class.java), REQUEST_SCAN)
        }

        fun getScanActivityResult(data: Intent?): String = data?.getStringExtra(EXTRA_QR_CONTENT) ?: ""
    }
}
