package com.cc.qr_code_scanner

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.Camera
import android.os.Bundle
import android.view.SurfaceHolder
import android.view.SurfaceView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.google.zxing.BinaryBitmap
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.ReaderException
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.multi.qrcode.QRCodeMultiReader

/**
 * The QR code scanner screen, started for a result: a camera preview whose frames are decoded as
 * QR codes; the first text read is returned under [EXTRA_QR_CONTENT].
 */
@Suppress("DEPRECATION") // android.hardware.Camera: the camera API that every supported version has
class LivePreviewActivity : AppCompatActivity(), SurfaceHolder.Callback, Camera.PreviewCallback {
    companion object {
        const val REQUEST_SCAN = 100
        const val REQUEST_CAMERA = 101
        const val EXTRA_QR_CONTENT = "com.cc.qr_code_scanner.qr_content"

        fun startScanActivity(activity: AppCompatActivity) {
            activity.startActivityForResult(Intent(activity, LivePreviewActivity::class.java), REQUEST_SCAN)
        }

        fun getScanActivityResult(data: Intent?): String = data?.getStringExtra(EXTRA_QR_CONTENT) ?: ""
    }

    /** The open camera, while this screen is in front. */
    var camera: Camera? = null
        private set
    private lateinit var preview: SurfaceView
    private var previewSize: Camera.Size? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        preview = SurfaceView(this).also { it.holder.addCallback(this) }
        setContentView(preview)
    }

    override fun onResume() {
        super.onResume()
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            startCamera()
        } else {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), REQUEST_CAMERA)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) startCamera() else finish()
    }

    /** Frames reach [onPreviewFrame]; the preview shows once the surface exists (it may be set after startPreview). */
    private fun startCamera() {
        if (camera != null) return
        camera = Camera.open()?.apply {
            previewSize = parameters.previewSize
            setPreviewCallback(this@LivePreviewActivity)
            if (preview.holder.surface?.isValid == true) setPreviewDisplay(preview.holder)
            startPreview()
        }
    }

    override fun onPause() {
        camera?.run { setPreviewCallback(null); stopPreview(); release() }
        camera = null
        super.onPause()
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        camera?.setPreviewDisplay(holder)
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}

    override fun surfaceDestroyed(holder: SurfaceHolder) {}

    /** Decodes a preview frame (NV21: its first width x height bytes are the luminance). */
    override fun onPreviewFrame(data: ByteArray, camera: Camera) {
        val size = previewSize ?: return
        if (isFinishing) return
        val source = PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0, size.width, size.height, false)
        val text = try {
            // Unlike QRCodeReader, it weighs every trio of finder-like patterns, so a look-alike in the data hides no code.
            QRCodeMultiReader().decodeMultiple(BinaryBitmap(HybridBinarizer(source))).first().text
        } catch (e: ReaderException) {
            return // no QR code in this frame
        }
        setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_QR_CONTENT, text))
        finish()
    }
}
