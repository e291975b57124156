/*
 * Drives MainActivity under Robolectric through an AndroidHost, with StandIns supplying the
 * backend server whose received messages the tests read back. In setUp each test logs in as Alex
 * Sample on wifi, and each test then launches the activity and steps the app between clicks:
 * settle after each UI action, and waitFor or waitAtMost where a result comes later. Messages
 * enter through the create dialog, through another client's send to SEM, or through a
 * MessageReceiver built directly. Assertions compare the rows in the RecyclerViews with the
 * content maps the server recorded. tearDown closes the host before the StandIns.
 */
package com.cc.seca.ui

import android.content.DialogInterface
import android.net.ConnectivityManager
import android.net.NetworkCapabilities.TRANSPORT_WIFI
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.cc.seca.R
import com.cc.seca.data.database.SensaDb
import com.cc.seca.data.repository.await
import com.cc.seca.data.repository.logInOn
import com.cc.seca.data.repository.waitFor
import com.cc.seca.getInjector
import com.cc.seca.service.SensaNotifManager
import com.cc.seca.start.AndroidHost
import com.cc.seca.start.StandIns
import com.cc.seca.ui.map.MapFragment
import com.cc.seca.ui.messaging.MessagingFragment
import com.cc.seca.util.NavigationHelper
import com.cc.sensamessaging.data.model.Conversation
import com.cc.sensamessaging.data.model.Message
import com.cc.sensamessaging.data.model.MessageSos
import com.cc.sensamessaging.model.SemApi
import com.cc.sensamessaging.model.SensaMessage
import com.cc.sensamessaging.receiver.MessageReceiver
import com.cc.sensamessaging.userPrefs
import com.cc.sensamessaging.util.MsgPackUtil
import com.google.android.material.bottomnavigation.BottomNavigationView
import okhttp3.MediaType
import okhttp3.RequestBody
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
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The SOS, observation and messaging screens, and the sending of what they save to the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class MessagingScreensTest {
    /**
     * Each test instance builds its own StandIns; server is its backend, whose messages list the
     * tests compare in order.
     */
    private val standIns = StandIns()
    private val server = standIns.backend
    private val host = AndroidHost()
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The ConnectivityManager whose shadow online() and the offline test reconfigure.
     */
    private val connectivity = app.getSystemService(ConnectivityManager::class.java)

    @Before
    fun setUp() {
        // menuSelected is reached through the object itself, so one test's last menu choice would
        // otherwise decide the next test's first screen.
        NavigationHelper.menuSelected = R.id.action_sos
        // The network is set up before logging in; the offline test switches it off later.
        online()
        logInOn(server, "Alex", "Sample")
    }

    @After
    fun tearDown() {
        // The host is closed while the StandIns it talks to are still running.
        host.close()
        standIns.close()
    }

    @Test
    fun sosCreatedInTheDialogGoesOutWithItsReply() {
        val main = launchMain()
        tapInDrawer(main, R.id.action_inform)

        val dialog = openCreateSos(main)
        // fillSos picks index 1 in both recipient spinners, and the conversation row later reads
        // back those recipients as its name.
        fillSos(dialog, "Ranger hurt at the river")
        dialog.requireView().findViewById<View>(R.id.btSendMessage).performClick()
        // Sending should close the dialog and put MessagingFragment in the fragment container.
        waitFor { shown(main) is MessagingFragment }
        assertFalse(dialog.isAdded)

        // The new conversation is in the inform list, and opens from it.
        main.onBackPressed()
        settle()
        // single() fails unless exactly one conversation row is laid out.
        val row = rows(main, R.id.rvConversations).single()
        assertEquals("[Alex Visitor, Casey Staff]", row.findViewById<TextView>(R.id.tvConversationName).text)
        row.performClick()
        settle()
        assertTrue(shown(main) is MessagingFragment)
        main.findViewById<EditText>(R.id.inputMessage).setText("On my way")
        main.findViewById<View>(R.id.btSendMessage).performClick()

        // Two messages are expected: the SOS from the dialog and the typed reply. The reply
        // carries the same mty and sid as the SOS.
        waitFor { server.messages.size == 2 }
        assertEquals(listOf(1 to "Ranger hurt at the river", 1 to "On my way"), server.messages.map { it.content["mty"] to it.content["msg"] })
        assertEquals(listOf("P_3_8", "P_3_8"), server.messages.map { it.content["sid"] })
        // Both rows must show a detail that starts with the wifi sent status; a row still pending
        // keeps the wait going.
        waitForStatus(main, 2, "Sent by Wi-Fi on ")
    }

    @Test
    fun createDialogRefusesAnEmptyText() {
        val main = launchMain()
        tapInDrawer(main, R.id.action_inform)

        val dialog = openCreateSos(main)
        // Whitespace alone counts as no text.
        fillSos(dialog, "  ")
        dialog.requireView().findViewById<View>(R.id.btSendMessage).performClick()
        settle()

        // The dialog stays added, flags the field, shows a toast and stores no Conversation.
        assertTrue(dialog.isAdded)
        assertEquals(app.getString(R.string.error_no_text), dialog.requireView().findViewById<EditText>(R.id.inputMessage).error.toString())
        assertEquals(app.getString(R.string.error_form_not_completed), ShadowToast.getTextOfLatestToast())
        assertTrue(SensaDb.getInstance().where(Conversation::class.java).findAll().isEmpty())
    }

    @Test
    fun readingAReceivedSosAcknowledgesItAndItsPlaceOpensOnTheMap() {
        // Another ranger's SOS reaches the app by synchronisation, a second one of the same event by satellite.
        val event = otherRangerSends(1, 7, "g:1", "Help at the falls")
        // Set before launch, so the app starts as if its push token were already registered.
        userPrefs { pushTokenRegistered = true }
        val main = launchMain()
        // row waits for the synchronised conversation, which is then opened.
        row(main).performClick()
        settle()
        // As the Iridium service hands on what the terminal brings.
        MessageReceiver(SensaDb.ioInstance, SensaMessage.decodeMsgPackMessage(wire(1, 8, event, "Still here", 2.5, 48.5))!!,
            true, getInjector().router(), SensaNotifManager)
        // The second row is the satellite message, mid 8 of the same event.
        waitFor { rows(main, R.id.rvMessages).size == 2 }

        val received = rows(main, R.id.rvMessages)[1]
        assertEquals("Still here", received.findViewById<TextView>(R.id.tvMessageContent).text)
        assertEquals(app.getString(R.string.default_sender_name), received.findViewById<TextView>(R.id.tvMessageSender).text)
        assertEquals(View.VISIBLE, received.findViewById<View>(R.id.llClickToRead).visibility)
        received.findViewById<View>(R.id.llClickToRead).performClick()

        // Tapping the read marker sends one mty 6 message; its eid is the event and its dta.ref is
        // 8, the mid of the message read.
        waitFor { server.messages.any { it.content["mty"] == 6 } }
        val ack = server.messages.single { it.content["mty"] == 6 }.content
        assertEquals(event to 8, ack["eid"] to (ack["dta"] as Map<*, *>)["ref"])
        // The marker is then hidden as INVISIBLE, not GONE.
        waitFor { rows(main, R.id.rvMessages)[1].findViewById<View>(R.id.llClickToRead).visibility == View.INVISIBLE }

        // The location icon opens the map, titled with the message text.
        rows(main, R.id.rvMessages)[1].findViewById<View>(R.id.ivMessageLocation).performClick()
        settle()
        assertTrue(shown(main) is MapFragment)
        assertEquals("Still here", main.findViewById<TextView>(R.id.tvToolbarTitle).text)
    }

    @Test
    fun observationConversationsShowTheirChatAndTakeReplies() {
        // Two conversations come from SEM. The mty 2 one is listed under the poaching submenu and
        // the mty 14 one under the unsafe situation submenu. Only the second one's event is kept,
        // for the reply check.
        otherRangerSends(2, 3, "g:2", "Snares by the fence")
        val event = otherRangerSends(14, 4, "g:3", "Bridge washed away")
        val main = launchMain()
        tapInDrawer(main, R.id.action_observation)

        assertEquals(app.getString(R.string.submenu_title_poaching), main.findViewById<TextView>(R.id.tvSubMenuTitle).text)
        row(main).performClick()
        settle()
        assertEquals(listOf("Snares by the fence"), messageTexts(main))

        main.onBackPressed()
        settle()
        // Changing the bottom navigation item switches the list to the other kind of observation.
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.action_list_unsafe_situation
        settle()
        assertEquals(app.getString(R.string.submenu_title_unsafe), main.findViewById<TextView>(R.id.tvSubMenuTitle).text)
        rows(main, R.id.rvConversations).single().performClick()
        settle()
        assertEquals(listOf("Bridge washed away"), messageTexts(main))

        // A reply is an observation chat (33) of the observation's event.
        main.findViewById<EditText>(R.id.inputMessage).setText("Rangers on the way to km 40")
        main.findViewById<View>(R.id.btSendMessage).performClick()
        waitFor { server.messages.any { it.content["mty"] == 33 } }
        val reply = server.messages.single { it.content["mty"] == 33 }.content
        assertEquals(event to "Rangers on the way to km 40", reply["eid"] to reply["msg"])
        waitFor { messageTexts(main) == listOf("Bridge washed away", "Rangers on the way to km 40") }
    }

    @Test
    fun aConversationClosesFromItsListOnceConfirmed() {
        otherRangerSends(1, 7, "g:1", "Help at the falls")
        val main = launchMain()
        // Waits until the conversation is listed, so the Realm query below finds it.
        row(main)
        val conversation = SensaDb.getInstance().where(Conversation::class.java).findFirst()!!

        row(main).findViewById<View>(R.id.ivOpenConversation).performClick()
        // Declining the confirm dialog leaves the conversation open.
        answer(DialogInterface.BUTTON_NEGATIVE)
        assertTrue(conversation.isOpen)

        rows(main, R.id.rvConversations).single().findViewById<View>(R.id.ivOpenConversation).performClick()
        answer(DialogInterface.BUTTON_POSITIVE)
        // Confirming closes it; the same Realm object is read on each poll.
        waitFor { !conversation.isOpen }
        // Still listed, its icon grey.
        val icon = rows(main, R.id.rvConversations).single().findViewById<ImageView>(R.id.ivOpenConversation)
        assertEquals(PorterDuffColorFilter(app.getColor(R.color.colorGrey_600), PorterDuff.Mode.SRC_ATOP), icon.colorFilter)
        // A closed conversation's icon asks nothing.
        icon.performClick()
        settle()
        // The latest dialog is still the one answered before, now dismissed, so no new dialog was
        // shown.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun aMessageSentOfflineGoesOutOnTheNextSynchronisation() {
        val main = launchMain()
        tapInDrawer(main, R.id.action_inform)
        // The network goes inactive after navigating and before the SOS is created.
        shadowOf(connectivity).setDefaultNetworkActive(false)

        val dialog = openCreateSos(main)
        fillSos(dialog, "No signal here")
        dialog.requireView().findViewById<View>(R.id.btSendMessage).performClick()
        waitFor { shown(main) is MessagingFragment }
        // The Router tried every way out (stamping the send date on each try) and set it back to waiting.
        val message = SensaDb.getInstance().where(Message::class.java).findFirst()!!
        // waitAtMost does not fail on timeout; the status wait that follows is the check that must
        // hold.
        waitAtMost(Duration.ofSeconds(2)) { message.sendDate.after(message.creationDate) }
        waitForStatus(main, 1, "Not sent")
        assertTrue(server.messages.isEmpty())

        online()
        // Once back online, the sync button sends the waiting message.
        main.findViewById<View>(R.id.btSyncMessage).performClick()
        waitFor { server.messages.size == 1 }
        assertEquals("No signal here", server.messages.single().content["msg"])
        waitForStatus(main, 1, "Sent by Wi-Fi on ")
    }

    /** The active network is wifi (not the Iridium terminal's). */
    private fun online() {
        // Activation comes first, because the wifi capability is attached to whatever
        // activeNetwork is at that moment.
        shadowOf(connectivity).setDefaultNetworkActive(true)
        val capabilities = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(TRANSPORT_WIFI) }
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    /** A message as another ranger's app sends it through SEM; returns its event. */
    private fun otherRangerSends(mty: Int, mid: Long, eid: String, text: String): String {
        // Sent through SemApi.instance as a client would. body()!! fails the test on an empty
        // response, and the value returned is the event_id from the server's answer.
        val body = RequestBody.create(MediaType.parse("application/vnd.msgpack"), wire(mty, mid, eid, text, 0.0, 0.0))
        return await { SemApi.instance.sendMsgPackMessage(body).await() }.body()!!.event_id
    }

    /**
     * mid goes out as a string and the timestamp is fixed. geo is a GeoJSON point with longitude
     * before latitude, so lon 2.5 and lat 48.5 give coordinates [2.5, 48.5].
     */
    private fun wire(mty: Int, mid: Long, eid: String, text: String, lon: Double, lat: Double): ByteArray =
        MsgPackUtil.mapper.writeValueAsBytes(mapOf("mty" to mty, "mid" to "$mid", "eid" to eid, "tsp" to "2030-01-01T10:00:00.000Z",
            "sid" to "a_3_b", "msg" to text, "geo" to mapOf("type" to "Point", "coordinates" to listOf(lon, lat)),
            "dta" to mapOf("ack" to 1, "sat" to 1)))

    /**
     * The cast fails if any activity other than MainActivity is on top.
     */
    private fun launchMain(): MainActivity = (host.launch() as MainActivity).also { settle() }

    private fun tapInDrawer(main: MainActivity, item: Int) {
        // Opened without animation, so the drawer's items are open at once.
        main.findViewById<DrawerLayout>(R.id.drawerLayout).openDrawer(Gravity.START, false)
        main.findViewById<View>(item).performClick()
        settle()
    }

    private fun openCreateSos(main: MainActivity): DialogFragment {
        main.findViewById<View>(R.id.fabAdd).performClick()
        settle()
        // The cast fails if no fragment has this tag.
        return main.supportFragmentManager.findFragmentByTag("CreateSosDialogFragment") as DialogFragment
    }

    /**
     * Picks index 1 in both recipient spinners and sets the text; nothing is sent until the caller
     * clicks send.
     */
    private fun fillSos(dialog: DialogFragment, text: String) {
        val view = dialog.requireView()
        view.findViewById<Spinner>(R.id.spRecipientVisitor).setSelection(1)
        view.findViewById<Spinner>(R.id.spRecipientStaff).setSelection(1)
        view.findViewById<EditText>(R.id.inputMessage).setText(text)
    }

    private fun answer(button: Int) {
        // Settles first so the dialog opened by the click is the latest one, then clicks the given
        // AlertDialog button and settles again for its effect.
        settle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(button).performClick()
        settle()
    }

    /** Waits until the first [count] messages shown say their status begins so. */
    private fun waitForStatus(main: MainActivity, count: Int, status: String) = waitFor {
        // This holds only when exactly count rows are laid out and every detail text starts with
        // status; with count 2, a single row keeps waiting.
        rows(main, R.id.rvMessages).map { it.findViewById<TextView>(R.id.tvMessageDetail).text.toString() }
            .let { texts -> texts.size == count && texts.all { it.startsWith(status) } }
    }

    private fun messageTexts(main: MainActivity) =
        rows(main, R.id.rvMessages).map { it.findViewById<TextView>(R.id.tvMessageContent).text.toString() }

    /** The one conversation listed, once it is. */
    private fun row(main: MainActivity): View {
        // Waiting comes first, since single() alone fails while the list is still empty.
        waitFor { rows(main, R.id.rvConversations).size == 1 }
        return rows(main, R.id.rvConversations).single()
    }

    /** The rows a list shows, once laid out. */
    private fun rows(main: MainActivity, list: Int): List<View> {
        // Runs 100 ms of host frames before reading. childCount counts only attached views, so
        // rows scrolled out of view are not returned.
        host.frames(Duration.ofMillis(100))
        val view = main.findViewById<RecyclerView>(list)
        return (0 until view.childCount).map { view.getChildAt(it) }
    }

    private fun waitAtMost(time: Duration, condition: () -> Boolean) {
        val end = System.nanoTime() + time.toNanos()
        // The condition is checked before each 20 ms step, and the loop stops at the deadline
        // without failing.
        while (!condition() && System.nanoTime() < end) host.follow(Duration.ofMillis(20))
    }

    /** Lets animations run out and the app do what follows. */
    private fun settle() = host.frames()

    /**
     * !! throws if the container holds no fragment.
     */
    private fun shown(main: MainActivity): Fragment = main.supportFragmentManager.findFragmentById(R.id.fragment_container)!!
}
