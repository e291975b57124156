/*
 * Covers login by scanning a QR code. The test builds the code's JSON, encrypts it, draws it into
 * a synthetic camera frame and feeds the frame to LivePreviewActivity's camera through
 * Robolectric's shadow. After a successful scan the backend from StandIns holds an instance and a
 * push device; a refused token leaves LoginActivity showing a dialog. A local waitFor advances
 * both the main looper's clock and the host between checks, and fails after 15 seconds naming the
 * top activity. One test also sends a message with OkHttp as another client would, then drives the
 * sync button and records its enabled state.
 */
package com.cc.seca.ui.login

import android.app.Activity
import android.hardware.Camera
import android.os.Looper
import android.util.Base64
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.cc.qr_code_scanner.LivePreviewActivity
import com.cc.seca.R
import com.cc.seca.start.AndroidHost
import com.cc.seca.start.StandIns
import com.cc.seca.ui.MainActivity
import com.cc.seca.ui.MainActivityViewModel
import com.cc.seca.util.NavigationHelper
import com.cc.sensamessaging.data.prefs.SettingPreferences
import com.cc.sensamessaging.data.prefs.UserPreferences
import com.cc.sensamessaging.format.MsgPackBuilder
import com.cc.sensamessaging.util.MsgPackUtil
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import java.security.MessageDigest
import java.time.Duration
import java.util.Date
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Login by scanning the installation's QR code, and the message synchronisation that follows. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    private val standIns = StandIns()
    private val backend = standIns.backend
    private val host = AndroidHost()

    @Before
    fun setUp() {
        NavigationHelper.menuSelected = R.id.action_sos
    }

    @After
    fun tearDown() {
        host.close()
        standIns.close()
    }

    @Test
    fun qrCodeLogsInOnItsServerAndRegistersThePushToken() {
        // The backend accepts seca-token, while another-token is refused in the next test.
        val main = logIn("seca-token") { it is MainActivity } as MainActivity

        // The name comes from FIRST_NAME and LAST_NAME in the code.
        assertEquals("Ann Ranger", main.findViewById<TextView>(R.id.tvTravellerName).text.toString())
        val guid = runBlocking { SettingPreferences() }.guid
        // The only instance registered is keyed by this installation's guid.
        assertEquals(setOf(guid), backend.instances.keys)
        // The push device is filed under the code's USER_ID, with its AUTH_TOKEN as the token.
        assertEquals(listOf(mapOf("name" to "TMA", "token" to "push-7", "sort" to "PUSH", "format" to "MSGPACK_ISO_8859_1_ENCAPSULATED_UTF8")),
            backend.devices["R_1_2"])
        assertTrue(runBlocking { UserPreferences() }.pushTokenRegistered)
    }

    @Test
    fun serverThatRefusesShowsTheInitializationFailedDialog() {
        logIn("another-token") { ShadowDialog.getLatestDialog() is AlertDialog }

        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals(dialog.context.getString(R.string.warning_initialization_failed),
            dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle).text.toString())
        // No instance is registered, and the login screen stays on top.
        assertTrue(backend.instances.isEmpty())
        assertTrue(host.top is LoginActivity)
    }

    @Test
    fun syncButtonStoresWhatAnotherClientSentAndListsItInReceivedSos() {
        val main = logIn("seca-token") { it is MainActivity } as MainActivity
        val list = main.findViewById<RecyclerView>(R.id.rvConversations)
        // Counted before the sync, so the check is for exactly one more item.
        val before = list.adapter!!.itemCount
        // Another phone sends an SOS through SEM.
        val sos = MsgPackBuilder.createSosMessage(1, 7, "a_3_b", "g:1", Date(), 2.5, 48.5, "help at the river")
        // Sent straight to the backend's SEM send path with OkHttp, as msgpack bytes.
        val send = Request.Builder().url(backend.url + "api/sem/messages/send?origin=TMA")
            .post(RequestBody.create(MediaType.parse("application/vnd.msgpack"), MsgPackUtil.toBytes(sos))).build()
        OkHttpClient().newCall(send).execute().use { assertTrue(it.isSuccessful) }

        // Registered after the activity's observer, this one sees the button as each state left it.
        val button = main.findViewById<View>(R.id.btSyncMessage)
        val enabled = mutableListOf<Boolean>()
        ViewModelProviders.of(main).get(MainActivityViewModel::class.java).messageSynchronizing.observeForever { enabled += button.isEnabled }
        val toasts = ShadowToast.shownToastCount()
        button.performClick()
        // Waits both for the extra item and for three recorded button states.
        waitFor { list.adapter!!.itemCount == before + 1 && enabled.size == 3 }

        assertEquals(listOf(true, false, true), enabled)
        // Exactly one toast appears during the sync.
        assertEquals(toasts + 1, ShadowToast.shownToastCount())
        assertEquals("Sync finished", ShadowToast.getTextOfLatestToast())
        // Frames run so the new row is laid out before its name is read; only attached children
        // are searched.
        host.frames()
        assertTrue((0 until list.childCount).any { list.getChildAt(it).findViewById<TextView>(R.id.tvConversationName).text == "Unknown member" })
    }

    @Test
    fun backingOutOfTheScannerOrACodeOfAnotherKeyLeavesTheLoginScreen() {
        val login = host.launch()!!
        login.findViewById<View>(R.id.btStartScan).performClick()
        (host.follow() as LivePreviewActivity).onBackPressed()
        // Backing out of the scanner returns to LoginActivity.
        assertTrue(host.follow() is LoginActivity)

        login.findViewById<View>(R.id.btStartScan).performClick()
        val camera = (host.follow() as LivePreviewActivity).camera!!
        // A code encrypted with another password leads back to LoginActivity with no dialog and no
        // instance registered.
        shadowOf(camera).invokePreviewCallback(frame(encrypt("{}", "ANOTHER_KEY"), camera.parameters.previewSize))
        assertTrue(host.follow() is LoginActivity)
        host.frames()
        assertEquals(null, ShadowDialog.getLatestDialog())
        assertTrue(backend.instances.isEmpty())
    }

    /** Opens the login screen, scans the QR code for this backend with [jwt], and runs the app until [done]. */
    private fun logIn(jwt: String, done: (Activity?) -> Boolean): Activity? {
        host.launch()!!.findViewById<View>(R.id.btStartScan).performClick()
        val camera = (host.follow() as LivePreviewActivity).camera!!
        // The JSON carries this backend's URLs, the user fields and the given jwt.
        val qr = """{"BASE_URI_SEM":"${backend.url}api/","BASE_URI_SEC":"${backend.url}sec/api/","USER_ID":"R_1_2",""" +
            """"FIRST_NAME":"Ann","LAST_NAME":"Ranger","AUTH_TOKEN":"push-7","AUTH_JWT":"$jwt"}"""
        // A frame without a QR code is passed over; the next one is read.
        shadowOf(camera).invokePreviewCallback(frame(null, camera.parameters.previewSize))
        assertTrue(host.follow() is LivePreviewActivity)
        shadowOf(camera).invokePreviewCallback(frame(encrypt(qr), camera.parameters.previewSize))
        // Uses this class's own waitFor, which fails the test on timeout.
        waitFor { done(host.top) }
        return host.top
    }

    /** Encrypted as the QR codes are: Base64 of IV + AES/CBC of the text, keyed by the MD5 of the password. */
    private fun encrypt(text: String, password: String = "YOUR_QR_KEY"): String {
        // The IV is fixed (0, 11, 22 … 165), so the same text always encrypts the same way. MD5
        // gives a 16-byte key, hence AES-128, and NO_WRAP keeps the Base64 on one line.
        val iv = ByteArray(16) { (it * 11).toByte() }
        val key = SecretKeySpec(MessageDigest.getInstance("MD5").digest(password.toByteArray()), "AES")
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding").apply { init(Cipher.ENCRYPT_MODE, key, IvParameterSpec(iv)) }
        return Base64.encodeToString(iv + cipher.doFinal(text.toByteArray()), Base64.NO_WRAP)
    }

    /** A camera preview frame (NV21), white, showing the QR code of [text] (if any) in black in its middle. */
    @Suppress("DEPRECATION")
    private fun frame(text: String?, size: Camera.Size): ByteArray {
        // NV21 holds width×height luma bytes, then half as many chroma bytes; luma 255 is white
        // and chroma 128 is neutral. A 640×480 preview gives 307200 + 153600 = 460800 bytes.
        val frame = ByteArray(size.width * size.height * 3 / 2) { (if (it < size.width * size.height) 255 else 128).toByte() }
        // A null text returns the blank frame before any encoding; otherwise the code is a
        // height×height square.
        val qr = QRCodeWriter().encode(text ?: return frame, BarcodeFormat.QR_CODE, size.height, size.height)
        // The code is centred horizontally: a 640 width and a 480 code give left = (640 - 480) / 2
        // = 80.
        val left = (size.width - qr.width) / 2
        // Only luma bytes are written: 0 for each dark module pixel, while the rest stays white.
        for (y in 0 until qr.height) for (x in 0 until qr.width) if (qr[x, y]) frame[y * size.width + left + x] = 0
        return frame
    }

    /** Runs the app (its main looper's clock too) until the condition holds. */
    private fun waitFor(condition: () -> Boolean) {
        // The limit is 15 s of wall-clock time. Each round idles the main looper for 100 ms of its
        // own clock, then follows the host for 50 ms.
        val end = System.currentTimeMillis() + 15000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            host.follow(Duration.ofMillis(50))
        }
        // The condition is checked once more, so a timeout fails with the top activity in the
        // message.
        assertTrue("timed out on ${host.top}", condition())
    }
}
