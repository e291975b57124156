/*
 * Runs the main screen's alert and map flows end to end under Robolectric. Before each test the
 * app logs in against the backend held by StandIns, marks the push token registered, gives the
 * active network Wi-Fi and launches MainActivity through AndroidHost. Tests then drive views by
 * id, long presses on the map holder and messages handed to the tracker service, and check
 * screens, map overlays and annotations, Realm rows and what the backend received. Each step that
 * changes screens is followed by host.follow or host.frames before the next lookup. tag, taken
 * from the clock, keeps titles, ids and eids a test adds apart from other rows in the shared
 * database.
 */
package com.cc.seca.ui

import android.net.ConnectivityManager
import android.net.NetworkCapabilities.TRANSPORT_WIFI
import android.os.Looper
import android.os.SystemClock
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.cc.seca.R
import com.cc.seca.data.database.SensaDb
import com.cc.seca.data.repository.logInOn
import com.cc.seca.data.repository.waitFor
import com.cc.seca.getInjector
import com.cc.seca.start.AndroidHost
import com.cc.seca.start.StandIns
import com.cc.seca.ui.alert.create.CreateAlertFragment
import com.cc.seca.ui.alert.create.CreateAreaFragment
import com.cc.seca.ui.alert.detail.AlertDetailFragment
import com.cc.seca.ui.alert.list.AlertListAdapter
import com.cc.seca.ui.alert.list.AlertListFragment
import com.cc.seca.ui.map.MapFragment
import com.cc.seca.util.NavigationHelper
import com.cc.sensamessaging.data.model.Conversation
import com.cc.sensamessaging.data.model.MessageAlert
import com.cc.sensamessaging.data.prefs.UserPreferences
import com.cc.sensamessaging.userPrefs
import com.cc.sensamessaging.util.MsgPackUtil
import com.skobbler.ngx.map.SKCircle
import com.skobbler.ngx.map.SKMapViewHolder
import com.skobbler.ngx.map.SKPolygon
import com.skobbler.ngx.map.SKScreenPoint
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** The screens on the map stand-in: the alert list, create-alert with create-area, the alert detail, and the map. */
@RunWith(RobolectricTestRunner::class)
class AlertAndMapScreensTest {
    /**
     * Built with each test instance and closed in tearDown after the host.
     */
    private val standIns = StandIns()
    private val host = AndroidHost()
    /**
     * Set in setUp, since the activity may only start after login.
     */
    private lateinit var main: MainActivity
    /** Makes what a test adds (alert ids, events) its own. */
    private val tag = System.currentTimeMillis()

    /** Logged in as the login does once the code is read, push token registered, on wifi: the main screen. */
    @Before
    fun setUp() {
        // Reset before launch so every test's main screen opens on the same drawer item.
        NavigationHelper.menuSelected = R.id.action_sos
        // Login comes before launch, so the launcher routes to the main screen.
        logInOn(standIns.backend, "Ann", "Lee")
        userPrefs { pushTokenRegistered = true }
        val app = RuntimeEnvironment.getApplication()
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val wifi = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(TRANSPORT_WIFI) }
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, wifi)
        // Launched last, once login, push token and Wi-Fi are in place.
        main = host.launch() as MainActivity
    }

    @After
    fun tearDown() {
        // Closed in reverse order of setup: the host before StandIns.
        host.close()
        standIns.close()
    }

    @Test
    fun anAlertWithAnAreaOfFourPointsIsSavedListedAndShown() {
        openAlertList()
        click(R.id.fabAdd)
        click(R.id.btCreateArea)
        val area = shown() as CreateAreaFragment
        val map = area.mapSurfaceView!!
        // The map centres on the area as it grows: each vertex is where the finger was at its press.
        val vertices = listOf(100f to 100f, 200f to 100f, 200f to 200f, 100f to 200f).map { (x, y) ->
            map.pointToCoordinate(SKScreenPoint(x, y)).also { longPress(area, x, y) }
        }
        // One annotation per press: four.
        assertEquals(4, map.annotations.size)
        // Redrawn at the third and the fourth point: the last drawing alone stays, closed.
        val polygon = map.overlays.single() as SKPolygon
        // The nodes repeat the first vertex at the end, so four presses give five nodes: A, B, C,
        // D, A.
        assertEquals((vertices + vertices[0]).map { it.latitude to it.longitude }, polygon.nodes.map { it.latitude to it.longitude })

        click(R.id.btSaveArea)
        assertTrue(shown() is CreateAlertFragment)
        // The form marks that an area is set.
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.ivAreaSpecified).visibility)
        main.findViewById<EditText>(R.id.etAlertTitle).setText("Fire $tag")
        main.findViewById<EditText>(R.id.etAlertText).setText("Leave now")
        // The stored type, checked at the end of the test, follows this selection.
        main.findViewById<Spinner>(R.id.spAlertType).setSelection(2)
        main.findViewById<Spinner>(R.id.spAlertRecipientVisitor).setSelection(1)
        click(R.id.btSendAlert)
        // Saved, the form is emptied.
        assertEquals("", main.findViewById<EditText>(R.id.etAlertTitle).text.toString())
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.btCreateArea).visibility)

        main.onBackPressed()
        host.frames()
        assertTrue(shown() is AlertListFragment)
        val row = row { it.title == "Fire $tag" }
        // A new alert is unsolved, so its solved mark stays invisible.
        assertEquals(View.INVISIBLE, row.findViewById<View>(R.id.tvAlertSolved).visibility)
        row.performClick()
        host.follow()

        val detail = shown() as AlertDetailFragment
        assertEquals("Leave now", main.findViewById<TextView>(R.id.tvAlertDescription).text.toString())
        val drawn = detail.mapSurfaceView!!.overlays.single() as SKPolygon
        // The detail draws the saved polygon node for node.
        assertEquals(polygon.nodes.map { it.latitude to it.longitude }, drawn.nodes.map { it.latitude to it.longitude })
        // Found by the tagged title, so alerts from other tests do not match.
        val alert = SensaDb.getInstance().where(MessageAlert::class.java).equalTo("title", "Fire $tag").findAll().single()
        assertEquals("Fire", alert.type)
    }

    @Test
    fun anUnreadAlertOpenedFromTheListIsMarkedReadAndAcknowledged() {
        openAlertList()
        // A tracker hands the app an alert on a circle of 5 km.
        val wire = mapOf("mty" to 21, "mid" to "$tag", "eid" to listOf("ev-a"), "tsp" to "2030-01-01T10:00:00.000Z", "sid" to "a_3_b",
            "msg" to "Flood::Move uphill", "geo" to mapOf("type" to "Point", "coordinates" to listOf(20.0, -25.0)),
            "dta" to mapOf("ack" to 0, "sat" to 1, "rad" to 5000.0))
        // Serialized with the app's MessagePack mapper and handed to handleMessageReceived, the
        // tracker's receive path.
        getInjector().rockstarService().handleMessageReceived(1, MsgPackUtil.mapper.writeValueAsBytes(wire))
        // The alert is saved asynchronously, so the adapter's list is polled until an alert with
        // id tag appears.
        waitFor { alertList().any { it.id == tag } }
        host.follow()
        row { it.id == tag }.performClick()
        host.follow()

        val detail = shown() as AlertDetailFragment
        assertEquals("Move uphill", main.findViewById<TextView>(R.id.tvAlertDescription).text.toString())
        val map = detail.mapSurfaceView!!
        // Drawn again as the alert changes (marked read), under its one id.
        assertEquals(setOf(11), map.overlays.map { it.identifier }.toSet())
        val circle = map.overlays.last() as SKCircle
        // GeoJSON order is lon, lat: [20.0, -25.0] becomes a centre at lat -25, lon 20, with the
        // 5000 m radius.
        assertEquals(listOf(-25.0, 20.0, 5000.0), listOf(circle.circleCenter.latitude, circle.circleCenter.longitude, circle.radius.toDouble()))
        // The map centres on the circle, checked to 0.001 degree.
        assertEquals(-25.0, map.center.latitude, 1e-3)
        // Opening the unread alert sends one ack: type 6, with the alert id as dta.ref.
        waitFor { standIns.backend.messages.isNotEmpty() }
        val ack = standIns.backend.messages.single().content
        assertEquals(6 to tag, ack["mty"] to ((ack["dta"] as Map<*, *>)["ref"] as Number).toLong())
        // The alert row is marked read as well.
        assertTrue(SensaDb.getInstance().where(MessageAlert::class.java).equalTo("id", tag).findFirst()!!.isRead)

        // With the fake location on, a long press on the map stores it.
        userPrefs { fakeLocationActivated = true }
        longPress(detail, 0f, 0f)
        val corner = map.pointToCoordinate(SKScreenPoint(0f, 0f))
        val prefs = runBlocking { UserPreferences() }
        // The stored fake location equals the coordinate under screen point (0, 0); the stored
        // values are converted to Double before comparing.
        assertEquals(corner.latitude to corner.longitude, prefs.fakeLocationLat.toDouble() to prefs.fakeLocationLon.toDouble())

        // Back from another screen, the detail's new map shows the area again.
        main.findViewById<DrawerLayout>(R.id.drawerLayout).openDrawer(Gravity.START, false)
        main.findViewById<View>(R.id.action_inform).performClick()
        host.frames()
        main.onBackPressed()
        host.frames()
        // The new map is drawn asynchronously, so the test polls for a circle among its overlays.
        waitFor { (shown() as AlertDetailFragment).mapSurfaceView?.overlays?.any { it is SKCircle } == true }
    }

    @Test
    fun anAreaOfTwoPointsIsRefused() {
        openAlertList()
        click(R.id.fabAdd)
        click(R.id.btCreateArea)
        val area = shown() as CreateAreaFragment
        // Three presses draw a shape; clear must remove both the markers and the overlay.
        listOf(100f to 100f, 200f to 100f, 200f to 200f).forEach { (x, y) -> longPress(area, x, y) }
        click(R.id.btClearArea)
        assertTrue(area.mapSurfaceView!!.annotations.isEmpty() && area.mapSurfaceView!!.overlays.isEmpty())

        // Two points are too few: save keeps the create-area screen and shows the no-area error
        // dialog.
        listOf(100f to 100f, 200f to 100f).forEach { (x, y) -> longPress(area, x, y) }
        click(R.id.btSaveArea)
        assertTrue(shown() is CreateAreaFragment)
        assertEquals(main.getString(R.string.error_no_area_selected), dialogMessage())
    }

    @Test
    fun createAlertRefusesAFormWithoutType() {
        openAlertList()
        // Counted first, so the final check shows the refused form wrote no alert.
        val alerts = SensaDb.getInstance().where(MessageAlert::class.java).findAll().size
        click(R.id.fabAdd)
        main.findViewById<EditText>(R.id.etAlertTitle).setText("Fire")
        main.findViewById<EditText>(R.id.etAlertText).setText("Leave now")
        // The type is left unselected, the only field missing.
        main.findViewById<Spinner>(R.id.spAlertRecipientVisitor).setSelection(1)
        click(R.id.btSendAlert)

        assertEquals(main.getString(R.string.error_form_not_completed), dialogMessage())
        val type = main.findViewById<Spinner>(R.id.spAlertType).selectedView as TextView
        // The type spinner's shown view is rewritten with the no-item-selected error.
        assertEquals(main.getString(R.string.error_no_item_selected), type.text.toString())
        assertEquals(alerts, SensaDb.getInstance().where(MessageAlert::class.java).findAll().size)
        click(R.id.btClearAlert)
        assertEquals("", main.findViewById<EditText>(R.id.etAlertTitle).text.toString())
    }

    @Test
    fun aMessagesLocationOpensTheMapWithItsMarker() {
        // A ranger's SOS reaches the backend now and comes in by sync, on top of the SOS received; a
        // second one, sent from (lon 20.5, lat -25.5), comes in by the tracker into its conversation.
        val now = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date())
        // tag % 1_000_000_000 keeps the value within Int range before toInt: a clock value near
        // 1.7e12 becomes less than 1e9, below 2^31.
        standIns.backend.messages.add(BackendServer.Received((tag % 1_000_000_000).toInt(), System.currentTimeMillis() / 1000, mapOf("mty" to 1,
            "mid" to 60, "eid" to "ev-$tag", "tsp" to now, "sid" to "a_3_b", "msg" to "Lost")))
        // Sync pulls the message in; the test waits for the conversation with the tagged eid.
        click(R.id.btSyncMessage)
        waitFor { SensaDb.getInstance().where(Conversation::class.java).equalTo("conversationEid", "ev-$tag").findFirst() != null }
        // The same eid sends the tracker message into the synced conversation, from lon 20.5, lat
        // -25.5.
        val wire = mapOf("mty" to 1, "mid" to "61", "eid" to listOf("ev-$tag"), "tsp" to now, "sid" to "a_3_b",
            "msg" to "Near the river", "geo" to mapOf("type" to "Point", "coordinates" to listOf(20.5, -25.5)),
            "dta" to mapOf("ack" to 0, "sat" to 1))
        getInjector().rockstarService().handleMessageReceived(2, MsgPackUtil.mapper.writeValueAsBytes(wire))
        host.follow()
        // The top conversation row is taken as the tagged one.
        main.findViewById<RecyclerView>(R.id.rvConversations).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        host.follow()
        val messages = main.findViewById<RecyclerView>(R.id.rvMessages)
        // The conversation then holds both messages: the synced one and the tracker's.
        waitFor { messages.adapter?.itemCount == 2 }
        host.follow()
        // The row order is not relied on: the row is picked by its text.
        val row = (0..1).map { messages.findViewHolderForAdapterPosition(it)!!.itemView }
            .single { it.findViewById<TextView>(R.id.tvMessageContent).text.toString() == "Near the river" }
        row.findViewById<View>(R.id.ivMessageLocation).performClick()
        host.follow()

        val map = (shown() as MapFragment).mapSurfaceView!!
        // The map opens with exactly one annotation, at the message's location, labelled with its
        // text and centred there.
        val marker = map.annotations.values.single()
        assertEquals(-25.5 to 20.5, marker.location.latitude to marker.location.longitude)
        assertEquals("Near the river", (marker.annotationView.view as TextView).text.toString())
        assertEquals(-25.5 to 20.5, map.center.latitude to map.center.longitude)
    }

    private fun openAlertList() {
        main.findViewById<DrawerLayout>(R.id.drawerLayout).openDrawer(Gravity.START, false)
        main.findViewById<View>(R.id.action_alert).performClick()
        host.frames()
    }

    private fun click(id: Int) {
        main.findViewById<View>(id).performClick()
        host.follow()
    }

    private fun dialogMessage() = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString()

    /**
     * The fragment now in the main container; the test fails if there is none.
     */
    private fun shown(): Fragment = main.supportFragmentManager.findFragmentById(R.id.fragment_container)!!

    /**
     * The alert list uses the rvConversations id too; here its adapter must be the alert adapter.
     */
    private fun alertList() = (main.findViewById<RecyclerView>(R.id.rvConversations).adapter as AlertListAdapter).alertList

    /** The alert list's row of this alert, showing its title. */
    private fun row(which: (MessageAlert) -> Boolean): View {
        // indexOfFirst gives -1 when no alert matches, and the view holder lookup then fails the
        // test.
        val position = alertList().indexOfFirst(which)
        val row = main.findViewById<RecyclerView>(R.id.rvConversations).findViewHolderForAdapterPosition(position)!!.itemView
        // Checks that the row shown at that position belongs to the chosen alert.
        assertEquals(alertList()[position].title, row.findViewById<TextView>(R.id.tvAlertTitle).text.toString())
        return row
    }

    /** Holds a finger on the map at (x, y) until it is a long press. */
    private fun longPress(fragment: Fragment, x: Float, y: Float) {
        val holder = fragment.requireView().findViewById<SKMapViewHolder>(R.id.mapSurfaceHolder)
        val time = SystemClock.uptimeMillis()
        // Down and up share the down time; idling the main Looper a full second in between lets
        // the long-press timeout fire.
        holder.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        holder.dispatchTouchEvent(MotionEvent.obtain(time, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0))
        host.follow()
    }
}
