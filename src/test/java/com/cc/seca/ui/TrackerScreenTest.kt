/*
 * Exercises MainActivity's tracker connect screen under Robolectric, using a shadowed Bluetooth
 * adapter and one SatelliteRental row created in setUp. rent() fills in that row's rockstarName to
 * mark a tracker as rented. The three indicator views are read back as State values by matching
 * their background colours. The login button is clicked through each refusal in turn: Bluetooth
 * off, then no rental, then no address. Other tests call rockstarService directly, or send an SOS
 * with the network inactive and check the stored Message, while the backend must receive nothing.
 */
package com.cc.seca.ui

import android.bluetooth.BluetoothAdapter
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.DialogFragment
import com.cc.rockstar.RockstarConnectionState
import com.cc.seca.R
import com.cc.seca.data.database.SensaDb
import com.cc.seca.data.repository.logInOn
import com.cc.seca.data.repository.waitFor
import com.cc.seca.getInjector
import com.cc.seca.start.AndroidHost
import com.cc.seca.start.StandIns
import com.cc.seca.util.NavigationHelper
import com.cc.sensa_shared_ui.customview.ConnectStateView.State
import com.cc.sensamessaging.MessageStatus
import com.cc.sensamessaging.data.model.Message
import com.cc.sensamessaging.data.model.SatelliteRental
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
import org.robolectric.shadows.ShadowToast
import uk.vallaren.connect.enums.R7ConnectionState

/**
 * The tracker's connect screen, and sending with no network. No application key that ConnectComms
 * knows is set, so the tracker stays out of reach.
 */
@RunWith(RobolectricTestRunner::class)
class TrackerScreenTest {
    private val standIns = StandIns()
    private val host = AndroidHost()
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Through this shadow, setEnabled changes whether the app finds Bluetooth on.
     */
    private val bluetooth = shadowOf(BluetoothAdapter.getDefaultAdapter())

    @Before
    fun setUp() {
        NavigationHelper.menuSelected = R.id.action_sos
        // An empty rental row is created here; rent() fills it in and relies on it through !!.
        SensaDb.getInstance().executeTransaction { realm -> realm.createObject(SatelliteRental::class.java) }
        logInOn(standIns.backend, "Alex", "Sample")
    }

    @After
    fun tearDown() {
        host.close()
        standIns.close()
    }

    @Test
    fun loginAsksForBluetoothThenARentalThenATrackerWithAnAddress() {
        val main = openConnectScreen()
        // Before any rental name is set, all three indicators are disabled.
        assertEquals(listOf(State.DISABLED, State.DISABLED, State.DISABLED), states(main))

        // Bluetooth off is refused with a toast. With Bluetooth on, the unrented tracker is then
        // refused with a dialog.
        bluetooth.setEnabled(false)
        login(main)
        assertEquals(app.getString(R.string.check_bluetooth_enabled), ShadowToast.getTextOfLatestToast())

        bluetooth.setEnabled(true)
        login(main)
        assertEquals(app.getString(R.string.rockstar_not_rented_message),
            ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString())
        ShadowDialog.getLatestDialog().dismiss()

        // Rented while the screen is shown, a tracker RockstarDevice has no address for.
        rent("RockSTAR 99999")
        // The rented indicator turns on without reopening the screen.
        waitFor { states(main)[0] == State.ENABLED }
        login(main)
        assertEquals(app.getString(R.string.error_no_mac_address), ShadowToast.getTextOfLatestToast())
        // Login stays possible after the missing address toast.
        assertTrue(main.findViewById<View>(R.id.btLoginTracker).isEnabled)
    }

    @Test
    fun loginWithoutAKnownApplicationKeyLeavesTheTrackerDisconnected() {
        rent("RockSTAR 20002")
        bluetooth.setEnabled(true)
        val main = openConnectScreen()
        waitFor { states(main)[0] == State.ENABLED }

        login(main)

        // After login the service still reports DISCONNECTED; only the rented indicator is on, and
        // logout stays disabled.
        assertEquals(RockstarConnectionState.DISCONNECTED, getInjector().rockstarService().connected.value)
        assertEquals(listOf(State.ENABLED, State.DISABLED, State.DISABLED), states(main))
        assertTrue(main.findViewById<View>(R.id.btLoginTracker).isEnabled)
        assertEquals(false, main.findViewById<View>(R.id.btLogoutTracker).isEnabled)
        // The toolbar's satellite icon follows the tracker's state.
        assertEquals(PorterDuffColorFilter(Color.RED, PorterDuff.Mode.SRC_ATOP), main.findViewById<ImageView>(R.id.ivSatConnect).colorFilter)
    }

    @Test
    fun aTrackerAlreadyConnectedShowsItsLinkWhenTheScreenOpens() {
        rent("RockSTAR 20002")
        // As the tracker SDK tells it of a connection made before the screen opens.
        getInjector().rockstarService().deviceStateChanged(R7ConnectionState.R7ConnectionStateConnected, R7ConnectionState.R7ConnectionStateReady)

        val main = openConnectScreen()

        // The rented and Bluetooth link indicators come on from the state set before launch, and
        // login is disabled; the connected indicator is not checked.
        waitFor { states(main)[0] == State.ENABLED }
        assertEquals(State.ENABLED, states(main)[1])
        assertFalse(main.findViewById<View>(R.id.btLoginTracker).isEnabled)
    }

    @Test
    fun aMessageSentWithNoNetworkGoesToTheTrackerAndStaysWaiting() {
        rent("RockSTAR 20002")
        bluetooth.setEnabled(true)
        val main = openConnectScreen()
        login(main)
        // The network goes inactive after login and before the SOS is created.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setDefaultNetworkActive(false)

        tapInDrawer(main, R.id.action_inform)
        main.findViewById<View>(R.id.fabAdd).performClick()
        settle()
        val dialog = main.supportFragmentManager.findFragmentByTag("CreateSosDialogFragment") as DialogFragment
        dialog.requireView().findViewById<Spinner>(R.id.spRecipientVisitor).setSelection(1)
        dialog.requireView().findViewById<Spinner>(R.id.spRecipientStaff).setSelection(1)
        dialog.requireView().findViewById<EditText>(R.id.inputMessage).setText("Lost near the ridge")
        dialog.requireView().findViewById<View>(R.id.btSendMessage).performClick()

        // RockstarTask marks it sending (stamping the send date), and back to waiting when the tracker takes nothing.
        val message = SensaDb.getInstance().where(Message::class.java)
        // The query is kept and findFirst runs again on each check, returning null until the
        // message is stored.
        waitFor { message.findFirst()?.let { it.sendDate.after(it.creationDate) } == true }
        settle()
        // After the tracker attempt the message is back to WAITING with rockstarId -1, and the
        // backend got nothing.
        assertEquals(MessageStatus.WAITING, message.findFirst()!!.transmissionType)
        assertEquals((-1).toShort(), message.findFirst()!!.rockstarId)
        assertTrue(standIns.backend.messages.isEmpty())
    }

    /**
     * Sets the name on the single rental row inside a Realm transaction; the row created in setUp
     * must exist.
     */
    private fun rent(name: String) = SensaDb.getInstance().executeTransaction {
        it.where(SatelliteRental::class.java).findFirst()!!.rockstarName = name
    }

    /**
     * Launches, settles, then opens the tracker screen through the drawer.
     */
    private fun openConnectScreen(): MainActivity =
        (host.launch() as MainActivity).also { settle(); tapInDrawer(it, R.id.action_rockstar) }

    private fun login(main: MainActivity) {
        main.findViewById<View>(R.id.btLoginTracker).performClick()
        settle()
    }

    /**
     * The indicators are read in the order rented, Bluetooth link, connected. Each background must
     * be a ColorDrawable. Its colour is matched against State's colour strings, and single() fails
     * if no state, or more than one, has that colour.
     */
    private fun states(main: MainActivity) = listOf(R.id.ivTrackerRented, R.id.ivBluetoothLink, R.id.ivTrackerConnected).map { id ->
        val color = (main.findViewById<View>(id).background as ColorDrawable).color
        State.values().single { Color.parseColor(it.color) == color }
    }

    private fun tapInDrawer(main: MainActivity, item: Int) {
        // Opened without animation, so the item views can be clicked at once.
        main.findViewById<DrawerLayout>(R.id.drawerLayout).openDrawer(Gravity.START, false)
        main.findViewById<View>(item).performClick()
        settle()
    }

    /**
     * Runs host frames so animations end and the app handles the click.
     */
    private fun settle() = host.frames()
}
