/*
 * Drives ConnectComms as a tracker would and checks what reaches the RockstarConnect built in
 * setUp, which records each callback as a string in events. Frames go in through processCommand or
 * through an outbox notification, and messages go out through sendMessageWithDataAndIdentifier.
 * The static helpers on ConnectComms set the MAC address and characteristics of the instance that
 * getConnectComms returns, so a test that sets a characteristic clears it again afterwards. Each
 * test idles the main looper before asserting, so whatever ConnectComms posted there has run.
 */
package uk.vallaren.connect

import android.bluetooth.BluetoothGattCharacteristic
import android.os.Looper
import java.nio.ByteBuffer
import java.util.UUID
import org.robolectric.RuntimeEnvironment
import com.cc.rockstar.RockstarConnect
import com.cc.rockstar.RockstarConnectionState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import uk.vallaren.connect.enums.R7CommandType
import uk.vallaren.connect.enums.R7MessageStatus
import unnamed.ConnectPacket

@RunWith(RobolectricTestRunner::class)
class ConnectCommsTest {
    /**
     * Five bytes wide, matching the target address field of a frame; setMacAddressOf makes it the
     * address ConnectComms treats as its own.
     */
    private val mac = 0x0A_0B0C_0D0EL
    private lateinit var comms: ConnectComms
    /**
     * JUnit makes a new test instance for each test method, so every test starts with an empty
     * list.
     */
    private val events = mutableListOf<String>()

    // Records what reaches the app, as RockstarService receives it.
    private lateinit var app: RockstarConnect

    @Before
    fun setUp() {
        // The application may have set ConnectComms up already; it can be set up once only.
        runCatching { ConnectComms.init(RuntimeEnvironment.getApplication()) }
        comms = ConnectComms.getConnectComms()
        ConnectComms.setMacAddressOf(comms, mac)
        // Only three callbacks are overridden, and constructing the object is enough for the
        // tests' events to reach it.
        app = object : RockstarConnect() {
            override fun handleMessageStatus(messageId: Short, status: R7MessageStatus) {
                events += "status $messageId $status"
            }
            override fun handleMessageReceived(messageId: Short, messagePayload: ByteArray) {
                events += "received $messageId ${String(messagePayload)}"
            }
            override fun handleActivationCompleted(activationIdentifier: String, previousDevice: String?, accountName: String) {
                events += "activated $activationIdentifier $accountName"
            }
        }
    }

    /**
     * Wraps the payload in a GetNextMessage frame and idles the main looper so the delivery's
     * callbacks run before the caller asserts. The frame holds the app id as one byte, so -1 goes
     * out as 0xFF.
     */
    private fun deliver(target: Long, appId: Int, messageId: Int, payload: ByteArray) {
        comms.processCommand(ConnectPacket.frame(R7CommandType.R7CommandTypeGetNextMessage, target, appId.toShort(), messageId.toShort(), payload))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun deviceFrameIsAcceptedForThisMacOrEveryAppAndReachesTheApp() {
        // Framework message 3 (activation) for app 0: [app][type][credit, 3 bytes][account] FF [key] FF [x] FF [organisation]
        val activation = byteArrayOf(0, 3, 0, 0, 50) + "ACCT".toByteArray() + byteArrayOf(-1) +
            "KEY1".toByteArray() + byteArrayOf(-1, 0, -1) + "ORG".toByteArray()

        // Neither of these frames may reach the app: the first is addressed to another MAC, and
        // the second is for this MAC but for app 5.
        deliver(mac + 1, 0, 0, activation)
        deliver(mac, 5, 9, "not mine".toByteArray())
        assertEquals(emptyList<String>(), events)

        // App 0 at this MAC is accepted. Its credit bytes 0, 0, 50 give a creditBalance of 50, and
        // KEY1 and ACCT become the activation identifier and the account name.
        deliver(mac, 0, 0, activation)
        // The all-ones address with app byte 0xFF is also accepted, and its payload goes to
        // handleMessageReceived with message id 7.
        deliver(0xFFFFFFFFFFL, -1, 7, "hello".toByteArray())

        assertEquals(listOf("activated KEY1 ACCT", "received 7 hello"), events)
        assertEquals(50, comms.creditBalance)
    }

    @Test
    fun notificationsInQuickSuccessionKeepEachTheirOwnValue() {
        val outbox = BluetoothGattCharacteristic(UUID.randomUUID(), BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0)
        ConnectComms.setOutboxCharacteristicOf(comms, outbox)
        // Outbox: [target, 5 bytes][app][message id, 2 bytes]; the tracker notifies 11, then 12.
        for (id in listOf(11, 12)) {
            // putLong writes the MAC in the first five bytes and zeros after it. putShort at index
            // 6 then overwrites the last two bytes with the id, leaving the app byte at index 5 as
            // 0. For id 11 the value is 0A 0B 0C 0D 0E 00 00 0B.
            outbox.value = ByteBuffer.allocate(8).putLong(mac shl 24).putShort(6, id.toShort()).array()
            // Both notifications arrive before the looper is idled, and the same characteristic
            // object is overwritten between them. The expected 11 and then 12 shows that each
            // status keeps the id as it was at notification time.
            ConnectComms.getScanCallbackOf(comms).onCharacteristicChanged(null, outbox)
        }
        shadowOf(Looper.getMainLooper()).idle()
        // Clears the outbox so that later tests don't find this characteristic attached.
        ConnectComms.setOutboxCharacteristicOf(comms, null)

        val sent = R7MessageStatus.R7MessageStatusTransmitted
        assertEquals(listOf("status 11 $sent", "status 12 $sent"), events)
    }

    @Test
    fun messageLongerThanTheLimitIsRefusedAsTooLarge() {
        // At 333 bytes the message is one byte over the limit and gives ErrorToolong. The 332-byte
        // message passes the size check and produces no status here.
        comms.sendMessageWithDataAndIdentifier(ByteArray(333), 11)
        comms.sendMessageWithDataAndIdentifier(ByteArray(332), 12)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("status 11 ${R7MessageStatus.R7MessageStatusErrorToolong}"), events)
    }

    @Test
    fun discoveryDoesNotStartWithoutAnApplicationKeyThatConnectCommsKnows() {
        // No application key has been given to ConnectComms in this test, so discovery must leave
        // both states as they were.
        app.doDiscoveryWithDeviceIdentifier("00:07:80:12:FD:1F")
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(RockstarConnectionState.DISCONNECTED, app.connected.value)
        assertFalse(comms.state == uk.vallaren.connect.enums.R7ConnectionState.R7ConnectionStateDiscovering)
    }
}
