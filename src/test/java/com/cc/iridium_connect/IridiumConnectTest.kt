package com.cc.iridium_connect

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.cc.iridium_connect.constants.CommonConstants
import com.cc.iridium_connect.sip.SipManager
import com.cc.iridium_connect.sip.SipServiceHelper
import com.cc.iridium_connect.subscription.SubscriptionEventData
import kotlinx.coroutines.runBlocking
import org.doubango.ngn.NgnApplication
import org.doubango.ngn.events.NgnEventArgs
import org.doubango.ngn.events.NgnRegistrationEventArgs
import org.doubango.ngn.events.NgnRegistrationEventTypes
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import terminal.IridiumTerminal

/**
 * The Iridium link as the app joins it (IridiumConnect, SipManager, SipServiceHelper) over the
 * SIP stack stand-in, against the terminal stand-in on this machine.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = NgnApplication::class)
class IridiumConnectTest {

    /** Records what the app's SIP service would store. */
    class RecordingSipService : SipServiceHelper() {
        /**
         * Delivery reports as messageId to ackStatus, in arrival order, so a test can check both
         * their order and that nothing is duplicated.
         */
        val events = mutableListOf<Pair<String?, String?>>()
        /**
         * Incoming message texts, in arrival order; a test checks this list for exactly one entry
         * to catch a message handed on twice.
         */
        val messages = mutableListOf<String>()

        override fun handleIncomingEvent(messageId: String?, ackStatus: String?) {
            events.add(messageId to ackStatus)
        }

        override fun handleIncomingMessage(message: String) {
            messages.add(message)
        }

        /**
         * Left empty, as the tests check only events and messages.
         */
        override fun serviceStarted() {}

        override fun serviceDestroyed() {}
    }

    private lateinit var terminal: IridiumTerminal
    private lateinit var connect: IridiumConnect
    private lateinit var controller: ServiceController<RecordingSipService>
    /**
     * Filled by the observer on each state change; tests read lastOrNull, so only the latest state
     * counts.
     */
    private val states = mutableListOf<IridiumConnectionState>()
    private val observer = Observer<IridiumConnectionState> { states.add(it) }

    @Before
    fun setUp() {
        // The port is read back from the terminal below rather than fixed in the test.
        terminal = IridiumTerminal(0)
        CommonConstants.SIP_SERVER_HOST = "127.0.0.1"
        CommonConstants.SIP_SERVER_PORT = terminal.port()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        connect = IridiumConnect(activity)
        connect.initializeSip(RecordingSipService::class.java)
        // Robolectric only records the start request that initializeSip makes; the test takes that
        // intent and drives the service through create and a first start (flags 0, startId 1)
        // itself.
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        controller = Robolectric.buildService(RecordingSipService::class.java, started).create().startCommand(0, 1)
        // The event manager is process-wide: no SIP event yet in this test.
        IridiumEventManager.sipConnectionEvent.value = null
        // Observed forever, with no lifecycle owner, so tearDown must remove it or it keeps
        // recording into a finished test's list.
        IridiumEventManager.connected.observeForever(observer)
    }

    @After
    fun tearDown() {
        // Read before shutdown changes it: an un-registration is awaited only after a
        // registration, since a failed login never produces UNREGISTRATION_OK and await would time
        // out.
        val registered = SipManager.mSipService.isRegistered
        connect.shutdown()
        // The un-REGISTER runs on the stack's thread: let its outcome land in this test.
        if (registered) {
            await("un-registration") { registrationEvents().contains(NgnRegistrationEventTypes.UNREGISTRATION_OK) }
        }
        // Flushes what the shutdown posted to the main thread before the observer goes.
        shadowOf(Looper.getMainLooper()).idle()
        IridiumEventManager.connected.removeObserver(observer)
        controller.destroy()
        // Closed last, so the stack is already logged out when the terminal goes.
        terminal.close()
    }

    @Test
    fun loginRegistersAndSubscribesToTheTerminalState() {
        assertTrue(runBlocking { connect.startIridiumLogin() })

        assertTrue(terminal.isRegistered)
        await("registration event") { registrationEvents().contains(NgnRegistrationEventTypes.REGISTRATION_OK) }
        assertTrue(IridiumEventManager.sipConnectionEvent.value!!.connected)
        await("connected") { states.lastOrNull() == IridiumConnectionState.CONNECTED }
        assertEquals("5", SubscriptionEventData.signalStrengthSubscriptionEvent.value)
        // The battery subscription can arrive after the signal one, so it is polled for.
        await("battery state") { SubscriptionEventData.batteryStatusSubscriptionEvent != null }
        assertEquals("100", SubscriptionEventData.batteryStatusSubscriptionEvent.strBatteryCapacity)
        assertEquals("25", SubscriptionEventData.batteryStatusSubscriptionEvent.strBatteryTemperature)
    }

    @Test
    fun loginFailsWhenNoTerminalAnswers() {
        // With nothing listening on the port, login must return false and publish a disconnected
        // event rather than hang.
        terminal.close()

        assertFalse(runBlocking { connect.startIridiumLogin() })

        await("disconnected event") { IridiumEventManager.sipConnectionEvent.value?.connected == false }
    }

    @Test
    fun notifiesDriveTheConnectionStateByItsRule() {
        assertTrue(runBlocking { connect.startIridiumLogin() })
        await("connected") { states.lastOrNull() == IridiumConnectionState.CONNECTED }

        // Connected only with SBD registered ("2"), network registered ("1") and a signal of 3 or more.
        val steps = listOf(
            Triple("signal-strength", "2", IridiumConnectionState.CONNECTING),
            Triple("signal-strength", "3", IridiumConnectionState.CONNECTED),
            Triple("sbd-registration", "1", IridiumConnectionState.CONNECTING),
            Triple("sbd-registration", "2", IridiumConnectionState.CONNECTED),
            Triple("network-registration", "2", IridiumConnectionState.CONNECTING),
            Triple("network-registration", "1", IridiumConnectionState.CONNECTED)
        )
        // Each step breaks one condition and the next restores it, so every condition is shown to
        // matter alone; for example signal 2 gives CONNECTING, and signal 3 with SBD 2 and network
        // 1 gives CONNECTED again.
        for ((name, value, state) in steps) {
            terminal.set(name, value)
            await("$state after $name $value") { states.lastOrNull() == state }
        }
    }

    @Test
    fun sentMessageIsAnsweredAndItsDeliveryReportsReachTheService() {
        assertTrue(runBlocking { connect.startIridiumLogin() })

        // SBDMO is a recipient the terminal serves; 42 is the id its delivery reports carry back.
        assertTrue(SipManager.getInstance().sendSMS("hello sat", "SBDMO", "42"))

        assertEquals(listOf("hello sat"), terminal.received())
        val service = controller.get()
        // Reports must arrive in this order, processing before sent, with no others.
        await("delivery reports") { service.events == listOf("42" to "processing", "42" to "sent") }
        // A recipient the terminal does not serve is refused, so the send reports failure.
        assertFalse(SipManager.getInstance().sendSMS("hello", "SBDXX", "43"))
    }

    @Test
    fun theSentLengthCountsBytes() {
        assertTrue(runBlocking { connect.startIridiumLogin() })

        // The text has 5 characters but 7 bytes in UTF-8, since ü and ß take two bytes each; the
        // header must give 7.
        assertTrue(SipManager.getInstance().sendSMS("grüße", "SBDMO", "44"))

        // The sent request is read back from the log the SIP code writes.
        val sent = ShadowLog.getLogs().last { it.msg.startsWith("Message send initiated") }.msg
        assertTrue(sent, sent.contains("Content-length: 7\r\n"))
    }

    @Test
    fun aSecondStartHandsEachMessageOnOnce() {
        // A second start command before login, as when Android restarts the service.
        controller.startCommand(0, 2)
        assertTrue(runBlocking { connect.startIridiumLogin() })

        assertTrue(terminal.deliver("hello"))

        val service = controller.get()
        await("incoming message") { service.messages.isNotEmpty() }
        // Runs the looper once more after the first copy arrives, so a second copy would land
        // before the check for exactly one.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("hello"), service.messages)
    }

    @Test
    fun messageFromTheTerminalReachesTheService() {
        assertTrue(runBlocking { connect.startIridiumLogin() })

        assertTrue(terminal.deliver("grüße vom Satelliten"))

        val service = controller.get()
        await("incoming message") { service.messages == listOf("grüße vom Satelliten") }
        // An incoming message is not a delivery report, so no events are recorded.
        assertTrue(service.events.isEmpty())
    }

    @Test
    fun shutdownUnregistersAndDisconnects() {
        assertTrue(runBlocking { connect.startIridiumLogin() })
        await("connected") { states.lastOrNull() == IridiumConnectionState.CONNECTED }

        connect.shutdown()

        await("un-registration") { registrationEvents().contains(NgnRegistrationEventTypes.UNREGISTRATION_OK) }
        assertFalse(terminal.isRegistered)
        await("disconnected") { states.lastOrNull() == IridiumConnectionState.DISCONNECTED }
    }

    // The stack's thread may add a broadcast while this reads them: then await reads again.
    private fun registrationEvents() = runCatching {
        // Registration broadcasts carry the event as a parcelable extra; a missing extra throws a
        // NullPointerException, which is rethrown and fails the test.
        shadowOf(RuntimeEnvironment.getApplication()).broadcastIntents
            .filter { it.action == NgnRegistrationEventArgs.ACTION_REGISTRATION_EVENT }
            .map { it.getParcelableExtra<NgnRegistrationEventArgs>(NgnEventArgs.EXTRA_EMBEDDED)!!.eventType }
    }.getOrElse { if (it is ConcurrentModificationException) emptyList() else throw it }

    /** Runs the main looper (broadcasts, LiveData posts) until the condition holds. */
    private fun await(what: String, condition: () -> Boolean) {
        // Polls for up to 5 seconds; fail throws, which ends the loop.
        val end = System.currentTimeMillis() + 5000
        while (true) {
            // Idled before each check, so work posted since the last pass counts.
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            if (System.currentTimeMillis() > end) fail("Timed out waiting for $what")
            // Leaves time to the stack's own thread, which delivers the outcomes.
            Thread.sleep(10)
        }
    }
}
