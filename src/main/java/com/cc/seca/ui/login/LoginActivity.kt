/*
 * Lets the user scan a QR code, decrypts its content, parses it as JSON into a
 * FreshInstallationResponse and hands it to the view model to initialize the app. The scan button
 * opens the scanner, whose result arrives in onActivityResult. That method shows the decrypted
 * text, then on a main-thread coroutine shows a non-cancelable progress dialog, parses on the IO
 * dispatcher and calls the view model. It then opens MainActivity or shows an error dialog. Every
 * coroutine runs in uiScope, which onDestroy cancels through uiJob.
 */
package com.cc.seca.ui.login

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders

import com.cc.qr_code_scanner.LivePreviewActivity
import com.cc.qr_code_scanner.utils.SecurityUtils
import com.cc.seca.R
import com.cc.seca.model.FreshInstallationResponse
import com.cc.seca.ui.MainActivity
import com.cc.seca.util.DialogFactory

import com.squareup.moshi.Moshi

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

class LoginActivity : AppCompatActivity() {
    companion object {
        const val MOCKED_RESPONSE = "{\"BASE_URI_SEM\":\"http:\\/\\/sem.example\",\"BASE_URI_SEC\":\"http:\\/\\/sec.example\\/api\\/\",\"USER_ID\":\"P_3_8\",\"FIRST_NAME\":\"Alex\",\"LAST_NAME\":\"Sample\",\"AUTH_TOKEN\":\"YOUR_AUTH_TOKEN\",\"AUTH_JWT\":\"YOUR_AUTH_JWT\"}"
    }

    private lateinit var loginActivityViewModel: LoginActivityViewModel
    private var progressDialog: ProgressDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)

        loginActivityViewModel = ViewModelProviders.of(this).get(LoginActivityViewModel::class.java)

        findViewById<Button>(R.id.btStartScan).setOnClickListener {
            uiScope.launch {
                LivePreviewActivity.startScanActivity(this@LoginActivity)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any result other than RESULT_OK, such as a cancelled scan, is ignored, and requestCode
        // is not checked.
        if (resultCode != RESULT_OK) return
        var codeContent = LivePreviewActivity.getScanActivityResult(data)
        Timber.d("QrCode raw content : $codeContent")
        // A null from decryption ends the method before any view changes or coroutine starts.
        codeContent = SecurityUtils.decodeAndDecrypt(codeContent, "YOUR_QR_KEY") ?: return
        Timber.d("QrCode decrypted")
        findViewById<TextView>(R.id.qrcodeContent).text = codeContent

        uiScope.launch {
            // Dismissing an earlier dialog first keeps a repeated scan from leaving an old dialog
            // on screen with no reference to it.
            progressDialog?.dismiss()
            progressDialog = ProgressDialog.show(
                this@LoginActivity, getString(R.string.title_initialization),
                getString(R.string.indicator_loading), true, false
            )
            // Parsing runs off the main thread, and a null parse result ends the coroutine at
            // once.
            val freshInstallationResponse = withContext(Dispatchers.IO) {
                val moshi = Moshi.Builder()
                    .build()
                moshi.adapter(FreshInstallationResponse::class.java)
                    .fromJson(codeContent)
            } ?: return@launch

            findViewById<TextView>(R.id.qrcodeContent).text =
                freshInstallationResponse.LAST_NAME

            val success =
                loginActivityViewModel.initFreshSecaInstance(freshInstallationResponse)
            // The one-second pause keeps the dialog on screen before it is dismissed and the next
            // screen or the error appears.
            delay(1000L)
            progressDialog?.dismiss()
            if (success) {
                MainActivity.startActivity(this@LoginActivity)
            } else {
                showErrorDialog()
            }
        }
    }

    private fun showErrorDialog() {
        DialogFactory.createSimpleOkDialog(this,
            getString(R.string.warning_initialization_failed),
            getString(R.string.warning_no_connection)
        ).show()
    }

    /**
     * This is used to cancel background coroutine when the activity is destroyed
     */
    private val uiJob = Job()
    /**
     * Each launch runs on the UI thread as a child of uiJob, so cancelling uiJob stops all of
     * them.
     */
    val uiScope = CoroutineScope(Dispatchers.Main + uiJob)

    override fun onDestroy() {
        // Cancelling before super.onDestroy stops pending coroutines from touching the destroyed
        // activity, and dismissing the dialog keeps its window from outliving the activity.
        uiJob.cancel()
        progressDialog?.dismiss()
        super.onDestroy()
    }
}
