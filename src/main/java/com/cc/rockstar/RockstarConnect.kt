package com.cc.rockstar

import android.content.Context
import android.location.Location
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import splitties.preferences.edit
import uk.vallaren.connect.ConnectComms
import uk.vallaren.connect.device.ConnectDevice
import uk.vallaren.connect.device.DeviceParameter
import uk.vallaren.connect.enums.R7ActivationDesistStatus
import uk.vallaren.connect.enums.R7ActivationState
import uk.vallaren.connect.enums.R7CommandType
import uk.vallaren.connect.enums.R7ConnectionState
import uk.vallaren.connect.enums.R7LockState
import uk.vallaren.connect.enums.R7MessageStatus
import uk.vallaren.connect.protocol.R7DeviceActivationDelegate
import uk.vallaren.connect.protocol.R7DeviceDiscoveryDelegate
import uk.vallaren.connect.protocol.R7DeviceMessagingDelegate
import uk.vallaren.connect.protocol.R7DeviceResponseDelegate
import unnamed.CommandPacket

/**
 * The app's link to a RockSTAR tracker: drives ConnectComms and turns its events into the
 * connection state and the handle* calls that subclasses override.
 *
 * ConnectComms works only for an application key it knows. The key is the setting
 * "rockstar_app_key" of the preferences "rockstarPrefs"; without a known one, discovery does not
 * start and the state stays DISCONNECTED.
 */
open class RockstarConnect : R7DeviceDiscoveryDelegate, R7DeviceResponseDelegate,
    R7DeviceActivationDelegate, R7DeviceMessagingDelegate {

    private val comms = ConnectComms.getConnectComms()
    private val state = MutableLiveData(RockstarConnectionState.DISCONNECTED)
    val connected: LiveData<RockstarConnectionState> = state

    private var deviceIdentifier = ""
    private var connectWhenFound = false

    init {
        comms.discoveryDelegate = WeakReference(this)
        comms.responseDelegate = WeakReference(this)
        comms.activationDelegate = WeakReference(this)
        comms.messagingDelegate = WeakReference(this)
    }

    open fun handleMessageStatus(messageId: Short, status: R7MessageStatus) {}

    open fun handleMessageReceived(messageId: Short, messagePayload: ByteArray) {}

    open fun handleActivationCompleted(activationIdentifier: String, previousDevice: String?, accountName: String) {}

    open fun handleDeviceConnected(activationIdentifier: String) {}

    open fun handleDeviceDisconnected() {}

    fun isMessagingReady(): Boolean = comms.isMessagingReady()

    /**
     * Sends a message through the tracker and returns its id, or -1 when the tracker is not ready.
     * Its statuses come later through handleMessageStatus.
     */
    fun sendMessage(message: ByteArray): Short =
        if (comms.isMessagingReady()) comms.sendMessageWithData(message) else NOT_SENT

    /** Looks for the tracker with this Bluetooth address. */
    fun doDiscoveryWithDeviceIdentifier(identifier: String) {
        deviceIdentifier = identifier
        if (comms.isConnected()) return
        try {
            comms.enableWithApplicationIdentifier(applicationKey())
        } catch (e: RuntimeException) {
            Log.e(TAG, "No application key that ConnectComms knows")
            state.value = RockstarConnectionState.DISCONNECTED
            return
        }
        comms.startDiscovery()
    }

    /** Connects to the tracker now, or (false) once the discovery finds it. */
    fun forceConnection(force: Boolean) {
        if (force) connect() else connectWhenFound = true
    }

    fun doDisconnect() {
        comms.disconnect()
    }

    private fun connect() {
        connectWhenFound = false
        comms.connect(deviceIdentifier)
    }

    // The application key, beside this app's account in RockstarPreferences' file.
    private fun applicationKey(): String? =
        comms.context.getSharedPreferences("rockstarPrefs", Context.MODE_PRIVATE).getString("rockstar_app_key", null)

    // The app's account (made once through RockstarApi and kept) activates it on the tracker.
    private fun activate() {
        val key = applicationKey() ?: return
        GlobalScope.launch(Dispatchers.Main) {
            try {
                val prefs = RockstarPreferences()
                if (!prefs.credentialsNotEmpty()) {
                    val contact = RockstarApi.getInstance().createContact(key).await().body() ?: return@launch
                    prefs.edit {
                        rockstarLogin = contact.login
                        rockstarPassword = contact.password
                    }
                }
                comms.activate(prefs.rockstarLogin, prefs.rockstarPassword)
            } catch (e: Exception) {
                Log.e(TAG, "No account for the activation", e)
            }
        }
    }

    override fun discoveryFoundDevice(address: String, name: String) {
        if (connectWhenFound && address.equals(deviceIdentifier, true)) connect()
    }

    override fun discoveryUpdatedDevice(address: String, name: String, rssi: Int) {}

    override fun deviceConnected(device: ConnectDevice, activationState: R7ActivationState, lockState: R7LockState) {
        if (activationState == R7ActivationState.R7ActivationStateActivated) {
            handleDeviceConnected(comms.activationIdentifier ?: "")
        } else {
            activate()
        }
    }

    override fun deviceStateChanged(newState: R7ConnectionState, oldState: R7ConnectionState) {
        when (newState) {
            R7ConnectionState.R7ConnectionStateConnected -> state.value = RockstarConnectionState.CONNECTED
            R7ConnectionState.R7ConnectionStateDiscovering -> state.value = RockstarConnectionState.CONNECTING
            R7ConnectionState.R7ConnectionStateIdle,
            R7ConnectionState.R7ConnectionStateOff -> state.value = RockstarConnectionState.DISCONNECTED
            // Ready comes between discovery and connection, and after enabling.
            R7ConnectionState.R7ConnectionStateReady -> {}
        }
    }

    override fun deviceDisconnected() {
        handleDeviceDisconnected()
    }

    // The tracker's IMEI, which the activation sends, is read just after connecting: try again.
    override fun activationNoImei() {
        ConnectComms.getMainHandler().postDelayed({ if (comms.isConnected() && !comms.isActivated()) activate() }, 2000)
    }

    override fun activationSucceeded(organisation: String, account: String) {
        handleActivationCompleted(comms.activationIdentifier ?: "", null, account)
    }

    // The message characteristic counts the messages waiting in the tracker's mailbox.
    override fun messageStatus(status: Short) {
        if (status > 0) comms.requestNextMessage()
    }

    // A message for this app, which ConnectComms then deletes from the mailbox: ask for the next.
    override fun emptyMessageResponse(sequence: Short, message: ByteArray) {
        handleMessageReceived(sequence, message)
        comms.requestNextMessage()
    }

    override fun messageReceived(sequence: Short, message: ByteArray) {
        handleMessageReceived(sequence, message)
    }

    override fun messageComplete(packet: CommandPacket) {
        handleMessageStatus(packet.sequence, R7MessageStatus.R7MessageStatusQueuedForTransmission)
    }

    override fun sendMessageAck(sequence: Short) {
        handleMessageStatus(sequence, R7MessageStatus.R7MessageStatusReceivedByDevice)
    }

    override fun ownMessageStatus(identifier: Short, target: Long, application: Short) {
        handleMessageStatus(identifier, R7MessageStatus.R7MessageStatusTransmitted)
    }

    override fun messageTooLarge(identifier: Short) {
        handleMessageStatus(identifier, R7MessageStatus.R7MessageStatusErrorToolong)
    }

    override fun messageNoCredits(identifier: Short) {
        handleMessageStatus(identifier, R7MessageStatus.R7MessageStatusErrorNoCredit)
    }

    override fun deviceReady() {}
    override fun deviceNotConnected() {}
    override fun deviceNameChanged() {}
    override fun deviceLockStateChanged() {}
    override fun deviceBatteryLevel(level: Int) {}
    override fun deviceParameterUpdated(parameter: DeviceParameter) {}
    override fun deviceParameterValue(parameter: DeviceParameter) {}
    override fun deviceSetupFailed() {}
    override fun deviceLocation(location: Location) {}
    override fun deviceCreditBalance(credits: Int) {}
    override fun deviceActionRequest(type: R7CommandType) {}
    override fun deviceCommandResponse(type: R7CommandType) {}
    override fun deviceSerialDump(dump: ByteArray) {}
    override fun deviceTrackerStatus(status: Byte, duration: Byte) {}
    override fun activationStarted() {}
    override fun activating() {}
    override fun activationRejected() {}
    override fun activationFailed() {}
    override fun activationIncapable() {}
    override fun activationDesisted(reason: R7ActivationDesistStatus) {}
    override fun messageStatusForOther(identifier: Short) {}
    override fun noMessage() {}
    override fun sendMessageResponse(sequence: Short) {}
    override fun getNextMessageResponse() {}
    override fun messageSent(packet: CommandPacket) {}
    override fun rawMessageTooLarge(identifier: Short) {}
    override fun rawMessageUnavailable(identifier: Short) {}

    companion object {
        private const val TAG = "RockstarConnect"
        private const val NOT_SENT: Short = -1
    }
}
