/*
 * Drives RecordingRouter, whose handlers record "channel messageId" lines in sent, through
 * Robolectric shadows of the connectivity and wifi managers. This checks which channel each
 * message type takes. Its open handle gates the handlers: completing it lets waiting sends
 * through, and completing it exceptionally makes a handler fail. Each test sets the active
 * network's transport and SSID before sending, and the router is disposed after each test.
 */
package com.cc.sensamessaging.network

import android.net.ConnectivityManager
import android.net.NetworkCapabilities.TRANSPORT_BLUETOOTH
import android.net.NetworkCapabilities.TRANSPORT_CELLULAR
import android.net.NetworkCapabilities.TRANSPORT_WIFI
import android.net.wifi.WifiManager
import com.cc.seca.data.repository.waitFor
import com.cc.sensamessaging.RecordingRouter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowWifiInfo

@RunWith(RobolectricTestRunner::class)
class SensaRouterTest {
    private val app = RuntimeEnvironment.getApplication()
    private val router = RecordingRouter(app)

    @After
    fun tearDown() = router.dispose()

    /** The active network: its transport, and the SSID the wifi manager reports. */
    private fun network(transport: Int, ssid: String = "home") {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(transport) }
        // The capabilities are attached to whichever network the shadow reports as active, so each
        // call replaces the transport seen by the next send.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        val wifi = app.getSystemService(WifiManager::class.java)
        shadowOf(wifi).setConnectionInfo(ShadowWifiInfo.newInstance().also { shadowOf(it).setSSID(ssid) })
    }

    private fun route(messageId: String, type: Int, expected: String) {
        router.sendMessage(messageId, type)
        // Sending is asynchronous, so route polls until the last recorded line names the expected
        // channel and this message id.
        waitFor { router.sent.lastOrNull() == "$expected $messageId" }
    }

    @Test
    fun picksTheChannelFromTheNetwork() {
        router.open.complete(Unit)
        network(TRANSPORT_WIFI)
        route("sos-1", 1, "wifi")
        network(TRANSPORT_CELLULAR)
        route("sos-2", 1, "cellular")
        // A wifi network whose SSID is IRIDIUM-42 is expected to send by the iridium channel
        // instead of plain wifi.
        network(TRANSPORT_WIFI, "IRIDIUM-42")
        route("sos-3", 1, "iridium")
        // A photo (16) goes by wifi or mobile only: never by satellite, so only the SOS after it goes.
        router.sendMessage("photo", 16)
        route("sos-4", 1, "iridium")
        network(TRANSPORT_BLUETOOTH)
        // A Bluetooth transport is expected to select the rockstar channel.
        route("sos-5", 1, "rockstar")
        assertEquals(listOf("wifi sos-1", "cellular sos-2", "iridium sos-3", "iridium sos-4", "rockstar sos-5"), router.sent)
    }

    @Test
    fun keepsServingAfterAHandlerFails() {
        // The handler fails with this exception, yet both later sends must still be recorded on
        // wifi.
        router.open.completeExceptionally(IllegalStateException("no link"))
        network(TRANSPORT_WIFI)
        route("sos-1", 1, "wifi")
        route("sos-2", 1, "wifi")
    }

    @Test
    fun servesHigherPrioritiesFirst() {
        network(TRANSPORT_WIFI)
        router.sendMessage("first", 17)
        // "first" is recorded even though open is not complete yet; waiting here ensures the later
        // sends arrive while it is still in progress.
        waitFor { router.sent.size == 1 }
        // While "first" is on its way, the others come and wait on their channels.
        router.sendMessage("photo", 16)
        router.sendMessage("team", 9)
        router.sendMessage("ack", 5)
        router.sendMessage("sos", 1)
        // The pause gives the four sends time to reach their channels before open completes, so
        // the recorded order shows priority rather than arrival.
        Thread.sleep(300)
        router.open.complete(Unit)
        waitFor { router.sent.size == 5 }
        // The expected order after "first" follows the type code upward: 1, 5, 9, 16.
        assertEquals(listOf("first", "sos", "ack", "team", "photo"), router.sent.map { it.substringAfter(" ") })
    }
}
