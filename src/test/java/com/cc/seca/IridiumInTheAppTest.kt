package com.cc.seca

import android.app.NotificationManager
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities.TRANSPORT_WIFI
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import com.cc.seca.data.database.SensaDb
import com.cc.seca.start.AndroidHost
import com.cc.seca.start.StandIns
import com.cc.seca.ui.MainActivity
import com.cc.seca.ui.splash.SplashScreenActivity
import com.cc.seca.util.NavigationHelper
import com.cc.sensa_shared_ui.customview.ConnectStateView.State
import com.cc.sensamessaging.MessageStatus
import com.cc.sensamessaging.data.dao.UserDataDao
import com.cc.sensamessaging.data.model.Message
import com.cc.sensamessaging.data.model.SatelliteRental
import com.cc.sensamessaging.model.SensaMessage
import com.cc.sensamessaging.sender.MessageFactory
import com.cc.sensamessaging.userPrefs
import com.cc.sensamessaging.util.MsgPackUtil
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowWifiInfo

/** The Iridium terminal in the app: its screen, sending, and what it delivers (stand-ins on this machine). */
@RunWith(RobolectricTestRunner::class)
class IridiumInTheAppTest {
    /**
     * A field, so JUnit's new instance per test starts a fresh backend and terminal before setUp,
     * with the app's settings pointing at them.
     */
    private val standIns = StandIns()
    private val terminal = standIns.terminal
    private val host = AndroidHost()
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var main: MainActivity

    @Before
    fun setUp() {
        // Sets which menu entry the app treats as selected when it starts.
        NavigationHelper.menuSelected = R.id.action_sos
        // Logged in as login stores it (issue "Log in by QR code" sets the push flag).
        userPrefs { logged = true; semId = "8"; pushTokenRegistered = true }
        // Stores user data for user 8, matching the semId set just above.
        SensaDb.getInstance().executeTransaction { UserDataDao().insertOrUpdateUserData(it, "8", 0) }
    }

    @After
    fun tearDown() {
        // The link is process-wide: log out of this test's terminal.
        if (::main.isInitialized) main.iridiumConnect?.shutdown()
        host.close()
        // Closed last, after the app no longer uses them.
        standIns.close()
    }

    @Test
    fun screenFollowsRentalWifiAndTerminal() {
        // Reuses an existing rental row or creates one, so the screen shows a rented tracker.
        SensaDb.getInstance().executeTransaction {
            (it.where(SatelliteRental::class.java).findFirst() ?: it.createObject(SatelliteRental::class.java))
                .apply { iridiumIMEI = "300234010"; iridiumSSID = "IRIDIUM-1A2B" }
        }
        main = host.launch() as MainActivity
        main.findViewById<DrawerLayout>(R.id.drawerLayout).openDrawer(Gravity.START, false)
        main.findViewById<View>(R.id.action_iridium).performClick()
        host.frames()
        // Indicators in order: rented, wifi link, terminal connected.
        assertEquals(listOf(State.ENABLED, State.DISABLED, State.DISABLED), states())
        // Logging in without the terminal's wifi shows a dialog asking to enable it.
        button(R.id.btLoginTracker).performClick()
        assertEquals(app.getString(R.string.check_iridium_wifi_enabled),
            (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<TextView>(android.R.id.message)!!.text)
        ShadowDialog.getLatestDialog().dismiss()

        joinTerminalWifi()
        await("wifi link") { states() == listOf(State.ENABLED, State.ENABLED, State.DISABLED) }
        button(R.id.btLoginTracker).performClick()
        // A white icon marks a working link, and the login button is then disabled.
        await("logged in") { states()[2] == State.ENABLED && icon() == Color.WHITE }
        assertEquals("5/5", main.findViewById<TextView>(R.id.tvSignalStrengthValue).text.toString())
        assertFalse(button(R.id.btLoginTracker).isEnabled)
        assertTrue(button(R.id.btLogoutTracker).isEnabled)

        terminal.set("signal-strength", "2")
        // Signal 2 is below the needed 3: the connected indicator goes to LOADING and the icon
        // turns orange.
        await("weak signal") { states()[2] == State.LOADING && icon() == Color.parseColor("#FFA500") }
        terminal.set("signal-strength", "4")
        await("signal back") { states()[2] == State.ENABLED }
        assertEquals("4/5", main.findViewById<TextView>(R.id.tvSignalStrengthValue).text.toString())
        // The terminal drops its satellite registration.
        terminal.set("sbd-registration", "0")
        await("dropped") { states()[2] == State.LOADING }

        // Logout leaves the terminal, and the link starts again.
        button(R.id.btLogoutTracker).performClick()
        await("logged out") { states()[2] == State.DISABLED && icon() == Color.RED && !terminal.isRegistered }
        assertTrue(button(R.id.btLoginTracker).isEnabled)
        // The SIP service stays started after logout.
        assertTrue(host.services.containsKey("com.cc.seca.service.SipService"))
    }

    @Test
    fun loginRunsOnTheScreenShownAgainFromTheBackStack() {
        SensaDb.getInstance().executeTransaction {
            (it.where(SatelliteRental::class.java).findFirst() ?: it.createObject(SatelliteRental::class.java))
                .apply { iridiumIMEI = "300234010"; iridiumSSID = "IRIDIUM-1A2B" }
        }
        joinTerminalWifi()
        main = host.launch() as MainActivity
        // Iridium, then another screen, then Iridium again, so the last Iridium screen is the one
        // shown again.
        for (item in listOf(R.id.action_iridium, R.id.action_alert, R.id.action_iridium)) {
            main.findViewById<DrawerLayout>(R.id.drawerLayout).openDrawer(Gravity.START, false)
            main.findViewById<View>(item).performClick()
            host.frames()
        }
        await("wifi link") { states() == listOf(State.ENABLED, State.ENABLED, State.DISABLED) }

        button(R.id.btLoginTracker).performClick()

        await("logged in") { states()[2] == State.ENABLED }
    }

    @Test
    fun messageGoesOutByTheTerminalAndFollowsItsReports() {
        loginOnTerminalWifi()
        val id = saveSos("Need water at camp 3")

        // The message leaves through the app's router, and the test follows its status in the
        // database.
        getInjector().router().sendMessage(id, 1)

        await("sent report") { message(id).transmissionType == MessageStatus.SATELLITE }
        // single also checks that exactly one message reached the terminal.
        val sent = SensaMessage.decodeMsgPackMessage(terminal.received().single())!!
        assertEquals(1 to "Need water at camp 3", sent.messageType() to sent.text())
        // Without SBD registration the terminal reports a failure: the message waits for another way.
        terminal.set("sbd-registration", "1")
        val waiting = saveSos("Still at camp 3")
        getInjector().router().sendMessage(waiting, 1)
        // The second message still reaches the terminal; only its report differs.
        await("second message") { terminal.received().size == 2 }
        await("failed report") { message(waiting).transmissionType == MessageStatus.WAITING }
    }

    @Test
    fun sosFromTheTerminalIsListedNotifiedAndAcknowledged() {
        loginOnTerminalWifi()

        // Type 1 with id 90, sent with ack set to 1; the sender a_7_b comes from the sid wire
        // adds.
        assertTrue(terminal.deliver(wire(1, 90, "ev-sat-sos", "Lost near the falls", 1)))

        await("listed") { rowNames().contains("a_7_b") }
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.last()
        assertEquals("Lost near the falls", shadowOf(notification).contentText)
        assertEquals(app.getString(R.string.default_notification_channel_id), notification.channelId)
        // Tapping the notification opens the splash screen.
        assertEquals(SplashScreenActivity::class.java.name, shadowOf(notification.contentIntent).savedIntent.component!!.className)
        await("acknowledgement") { terminal.received().isNotEmpty() }
        val ack = SensaMessage.decodeMsgPackMessage(terminal.received().single())!!
        // The acknowledgement is type 5, refers to message 90 and carries the event id.
        assertEquals(listOf(5, 90L, "ev-sat-sos"), listOf(ack.messageType(), ack.messageRef(), ack.eventId()[0]))
    }

    @Test
    fun rentalFromTheTerminalIsStoredAndRegistersBothTokens() {
        // A phone that never had a rental.
        SensaDb.getInstance().executeTransaction { it.where(SatelliteRental::class.java).findFirst()?.deleteFromRealm() }
        loginOnTerminalWifi()

        terminal.deliver(wire(35, 91, "ev-rent", null, 0, mapOf("IMEI" to "300234077", "SSID" to "IRIDIUM-77")))

        await("tokens") { standIns.backend.etpTokens.isNotEmpty() }
        // getValue fails if the backend stored no devices for user 8; single requires exactly one.
        val device = standIns.backend.devices.getValue("8").single()
        assertEquals(listOf("IRID", "300234077", "a_7_b"), listOf(device["sort"], device["token"], device["owner"]))
        val etp = standIns.backend.etpTokens.single()
        // travellerId is a number here, 8, while the user's semId is the string "8".
        assertEquals(listOf(8, "IRIDIUM-77", "activated"), listOf(etp["travellerId"], etp["satTrackerName"], etp["satActivation"]))
        val rental = SensaDb.ioInstance.where(SatelliteRental::class.java).findFirst()!!
        assertEquals("300234077" to "IRIDIUM-77", rental.iridiumIMEI to rental.iridiumSSID)
    }

    /** Android joins the terminal's wifi network and says so. */
    private fun joinTerminalWifi() {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        // extraInfo keeps the quotes Android puts around SSIDs, while the WifiInfo below holds the
        // bare name.
        val info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
            NetworkInfo.State.CONNECTED).apply { extraInfo = "\"IRIDIUM-1A2B\"" }
        shadowOf(connectivity).setActiveNetworkInfo(info)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(TRANSPORT_WIFI) })
        shadowOf(app.getSystemService(WifiManager::class.java))
            .setConnectionInfo(ShadowWifiInfo.newInstance().also { shadowOf(it).setSSID("IRIDIUM-1A2B") })
        // The shadow setters only change what later queries return; this broadcast tells any
        // receiver that the network changed.
        app.sendBroadcast(Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_NETWORK_INFO, info))
    }

    private fun loginOnTerminalWifi() {
        joinTerminalWifi()
        main = host.launch() as MainActivity
        // Logs in through IridiumConnect directly rather than the screen's button.
        assertTrue(runBlocking { main.iridiumConnect!!.startIridiumLogin() })
    }

    /** A message as the satellite brings it: MsgPack, one character per byte. */
    private fun wire(mty: Int, mid: Long, eid: String, msg: String?, ack: Int, dta: Map<String, Any> = emptyMap()): String {
        // Every message uses a fixed timestamp and the same sender; a null msg is dropped
        // entirely, not written as nil.
        val message = mapOf("mty" to mty, "mid" to "$mid", "eid" to eid, "tsp" to "2030-01-01T10:00:00.000Z", "sid" to "a_7_b",
            "msg" to msg, "dta" to mapOf("ack" to ack, "sat" to 1) + dta).filterValues { it != null }
        // ISO-8859-1 maps each byte to the character of the same value, so every MsgPack byte
        // survives as one character and converting back with ISO-8859-1 restores it; UTF-8 could
        // not carry arbitrary bytes that way.
        return String(MsgPackUtil.mapper.writeValueAsBytes(message), Charsets.ISO_8859_1)
    }

    private fun saveSos(text: String): String {
        var id = ""
        // The id is assigned inside the transaction, which runs before this returns.
        SensaDb.getInstance().executeTransaction { id = MessageFactory.createSos(it, text) }
        return id
    }

    private fun message(id: String) = SensaDb.ioInstance.where(Message::class.java).equalTo("id", id).findFirst()!!

    private fun button(id: Int) = main.findViewById<Button>(id)

    /**
     * Each indicator's background must be a ColorDrawable; single fails unless exactly one State
     * has that colour, so a colour matching no State fails the test.
     */
    private fun states() = listOf(R.id.ivTrackerRented, R.id.ivWifiLink, R.id.ivTrackerConnected).map { id ->
        val color = (main.findViewById<View>(id).background as ColorDrawable).color
        State.values().single { Color.parseColor(it.color) == color }
    }

    /** The colour the toolbar's satellite icon is tinted with. */
    private fun icon() = listOf(Color.RED, Color.WHITE, Color.parseColor("#FFA500"))
        .firstOrNull { main.findViewById<ImageView>(R.id.ivSatConnect).colorFilter == PorterDuffColorFilter(it, PorterDuff.Mode.SRC_ATOP) }

    private fun rowNames(): List<String> {
        val list = main.findViewById<RecyclerView>(R.id.rvConversations)
        // Reads only the rows currently laid out, not the whole adapter.
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tvConversationName).text.toString() }
    }

    /** Runs the app (main looper, frames, what it starts) until the condition holds. */
    private fun await(what: String, condition: () -> Boolean) {
        // Allows 10 seconds, longer than the unit tests' await, since the whole app runs.
        val end = System.currentTimeMillis() + 10000
        while (!condition()) {
            // The condition is checked before any frame, so one that already holds returns at
            // once; the deadline throws IllegalStateException.
            check(System.currentTimeMillis() < end) { "Timed out waiting for $what" }
            host.frames(Duration.ofMillis(50))
        }
    }
}
