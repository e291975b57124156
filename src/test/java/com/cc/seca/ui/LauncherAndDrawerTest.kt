/*
 * Starts the app through its launcher with AndroidHost and checks where it lands: the login screen
 * when not logged in, the main screen with the received-SOS list once the logged flag is set.
 * Drawer tests open the drawer without animation, click a menu item and let frames run, then read
 * the fragment in the main container, its tag and the item's selected state. The back test goes
 * through three steps: closing the drawer, popping to the first screen, then finishing the
 * activity.
 */
package com.cc.seca.ui

import android.view.Gravity
import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.cc.seca.R
import com.cc.seca.start.AndroidHost
import com.cc.seca.start.StandIns
import com.cc.seca.ui.alert.list.AlertListFragment
import com.cc.seca.ui.login.LoginActivity
import com.cc.seca.ui.observation.list.ConversationsObservationFragment
import com.cc.seca.ui.satconnect.iridium.IridiumConnectFragment
import com.cc.seca.ui.satconnect.rockstar.RockstarConnectFragment
import com.cc.seca.ui.sos.list.InformSosFragment
import com.cc.seca.ui.sos.list.ReceivedSosFragment
import com.cc.seca.util.NavigationHelper
import com.cc.sensamessaging.userPrefs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app as it starts from its launcher, and the main screen's drawer. */
@RunWith(RobolectricTestRunner::class)
class LauncherAndDrawerTest {
    /**
     * Built with each test instance and closed after the host in tearDown.
     */
    private val standIns = StandIns()
    private val host = AndroidHost()

    @Before
    fun setUp() {
        // The drawer's selection lives as long as the process: each test is a fresh start.
        NavigationHelper.menuSelected = R.id.action_sos
    }

    @After
    fun tearDown() {
        host.close()
        standIns.close()
    }

    @Test
    fun launcherOpensLoginWhenNotLoggedIn() {
        // With no login stored, the launch ends on LoginActivity.
        assertTrue(host.launch() is LoginActivity)
    }

    @Test
    fun launcherOpensMainWhenLoggedInWithItsFirstScreen() {
        // launchMain sets logged before launch, which routes the launcher to MainActivity.
        val main = launchMain()

        assertEquals(ReceivedSosFragment::class.java, shown(main).javaClass)
        // Granted when asked, the Iridium link starts its SIP service.
        assertTrue(host.services.containsKey("com.cc.seca.service.SipService"))
    }

    @Test
    fun eachDrawerItemOpensItsScreen() {
        val main = launchMain()
        // Ends on the SOS item, so the last step also checks going back to the first screen from
        // another one.
        val screens = listOf(
            R.id.action_alert to AlertListFragment::class.java,
            R.id.action_observation to ConversationsObservationFragment::class.java,
            R.id.action_iridium to IridiumConnectFragment::class.java,
            R.id.action_inform to InformSosFragment::class.java,
            R.id.action_rockstar to RockstarConnectFragment::class.java,
            R.id.action_sos to ReceivedSosFragment::class.java
        )
        for ((item, screen) in screens) {
            tapInDrawer(main, item)

            val fragment = shown(main)
            assertEquals(screen, fragment.javaClass)
            // Each fragment is added with its class's simple name as tag.
            assertEquals(screen.simpleName, fragment.tag)
            // The tapped menu item is marked selected.
            assertTrue(main.findViewById<View>(item).isSelected)
        }
    }

    @Test
    fun backClosesTheDrawerThenPopsThenFinishes() {
        val main = launchMain()
        tapInDrawer(main, R.id.action_alert)
        val drawer = main.findViewById<DrawerLayout>(R.id.drawerLayout)
        drawer.openDrawer(Gravity.START, false)

        main.onBackPressed()
        // The first back only closes the drawer; the alert list stays.
        settle()
        assertFalse(drawer.isDrawerOpen(Gravity.START))
        assertEquals(AlertListFragment::class.java, shown(main).javaClass)

        main.onBackPressed()
        settle()
        assertEquals(ReceivedSosFragment::class.java, shown(main).javaClass)
        // The second back pops to the first screen without finishing.
        assertFalse(main.isFinishing)

        main.onBackPressed()
        // With nothing left to pop, back finishes the activity, with no frames needed before the
        // check.
        assertTrue(main.isFinishing)
    }

    private fun launchMain(): MainActivity {
        userPrefs { logged = true }
        return host.launch() as MainActivity
    }

    private fun tapInDrawer(main: MainActivity, item: Int) {
        // Opened without animation so the menu item can be clicked at once.
        main.findViewById<DrawerLayout>(R.id.drawerLayout).openDrawer(Gravity.START, false)
        main.findViewById<View>(item).performClick()
        settle()
    }

    /** Lets the drawer's animation run out and the app do what follows. */
    private fun settle() = host.frames()

    private fun shown(activity: FragmentActivity): Fragment =
        activity.supportFragmentManager.findFragmentById(R.id.fragment_container)!!
}
