/*
 * Lazily created singleton that wraps the doubango Engine and its SIP service for SIP registration
 * and outgoing messages. The constructor fetches both once, and the SIP service is kept in a
 * public static field shared by every caller. register writes identity and server settings into
 * the engine configuration, starts the engine if needed, then registers and, after a fresh
 * success, subscribes to events through SipSubscribe. Each outcome of register and unRegister is
 * also posted as a SIPConnectionEvent. sendSMS wraps the text in a CPIM envelope with IMDN headers
 * and sends it through a one-shot messaging session.
 */
package com.cc.iridium_connect.sip;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.util.Log;

import androidx.annotation.NonNull;

import com.cc.iridium_connect.IridiumEventManager;
import com.cc.iridium_connect.constants.CommonConstants;
import com.cc.iridium_connect.events.SIPConnectionEvent;
import com.cc.iridium_connect.subscription.SipSubscribe;

import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.doubango.ngn.NgnApplication;
import org.doubango.ngn.model.NgnHistoryEvent;
import org.doubango.ngn.model.NgnHistorySMSEvent;
import org.doubango.ngn.services.INgnConfigurationService;
import org.doubango.ngn.services.INgnSipService;
import org.doubango.ngn.sip.NgnMessagingSession;
import org.doubango.ngn.utils.NgnConfigurationEntry;
import org.doubango.ngn.utils.NgnUriUtils;

public class SipManager {

    private final String TAG = SipManager.class.getName();
    private final Engine mEngine;
    /**
     * Public and static, and in this class assigned only by the constructor, so it stays null
     * until getInstance first runs and is then shared by all callers.
     */
    public static INgnSipService mSipService;
    private static SipManager sInstance;

    /**
     * Creates the instance on the first call; later calls return the same object, so the engine
     * and its SIP service are fetched once.
     */
    public static SipManager getInstance() {
        if (sInstance == null) {
            sInstance = new SipManager();
        }
        return sInstance;
    }

    private SipManager() {
        // The cast throws ClassCastException if the engine singleton is not an Engine.
        mEngine = (Engine) Engine.getInstance();
        mSipService = mEngine.getSipService();
    }

    @SuppressLint("HardwareIds")
    private static String generateMessageID() {
        WifiInfo wifiInfo;
        String macAddress;

        WifiManager wifiManager = (WifiManager) NgnApplication.getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);

        //get mac address
        wifiInfo = wifiManager.getConnectionInfo();
        if (wifiInfo.getMacAddress() != null) {
            macAddress = wifiInfo.getMacAddress().replace(":", "");
        } else {
            macAddress = "";
        }

        //Get IMEI number
        String imei = "";
        TelephonyManager telephonyManager = (TelephonyManager) NgnApplication.getContext().getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager.getDeviceId() != null) {
            imei = telephonyManager.getDeviceId();
        }
        return macAddress + imei + System.currentTimeMillis();
    }

    public Engine getEngine() {
        return mEngine;
    }

    /**
     * Starts the engine only when it is not running; the outcome is logged, not returned.
     */
    public void engineResume() {
        // Start the engine if not started
        if (!mEngine.isStarted()) {
            if (mEngine.start()) {
                Log.d(TAG, "Engine started");
            } else {
                Log.d(TAG, "Failed to start the engine");
            }
        }
    }

    /**
     * Stops only a running engine; again the outcome is only logged.
     */
    public void engineStop() {
        // Stop the engine if started
        if (mEngine.isStarted()) {
            if (mEngine.stop()) {
                Log.d(TAG, "Engine stopped");
            } else {
                Log.d(TAG, "Failed to stop the engine");
            }
        }
    }

    /**
     * Un register Sip subscription
     */
    public boolean unRegister() {
        // Posted before the check, so listeners see a disconnect even when nothing was registered
        // and false is returned.
        IridiumEventManager.INSTANCE.getSipConnectionEvent().postValue(new SIPConnectionEvent(false));
        if (mSipService.isRegistered()) {
            return mSipService.unRegister();
        } else {
            return false;
        }
    }

    /**
     * Settings are rewritten and committed on every call, before the engine is started and before
     * the already-registered check.
     */
    public boolean register(String user, String password) {
        final String SIP_SERVER_HOST = CommonConstants.SIP_SERVER_HOST;
        // Fixed domain used only in the public identity; the proxy and the realm use the server
        // host.
        final String SIP_DOMAIN = "iridiumgo.lan";
        final int SIP_SERVER_PORT = CommonConstants.SIP_SERVER_PORT;

        Log.d(TAG, "registerSIP, SIP timeout; " + CommonConstants.SIP_REG_TIMEOUT);
        INgnConfigurationService configService = mEngine.getConfigurationService();
        configService.putString(NgnConfigurationEntry.IDENTITY_DISPLAY_NAME, user);
        configService.putString(NgnConfigurationEntry.IDENTITY_IMPI, user);
        configService.putString(NgnConfigurationEntry.IDENTITY_IMPU, String.format("sip:%s@%s", user, SIP_DOMAIN));
        configService.putString(NgnConfigurationEntry.IDENTITY_PASSWORD, password);
        configService.putString(NgnConfigurationEntry.NETWORK_PCSCF_HOST, SIP_SERVER_HOST);
        configService.putInt(NgnConfigurationEntry.NETWORK_PCSCF_PORT, SIP_SERVER_PORT);
        configService.putString(NgnConfigurationEntry.NETWORK_REALM, SIP_SERVER_HOST);
        // Takes whatever setSipRegTimeout last stored, so that setter matters only if called
        // before this method.
        configService.putInt(NgnConfigurationEntry.NETWORK_REGISTRATION_TIMEOUT, CommonConstants.SIP_REG_TIMEOUT);
        configService.commit();
        // Read back with default -1, so the log shows -1 if no value was stored.
        int regTimeout = mEngine.getConfigurationService().getInt(NgnConfigurationEntry.NETWORK_REGISTRATION_TIMEOUT, -1);
        Log.d(TAG, "Config service reg timeout: " + regTimeout);

        // Start the engine
        if (!mEngine.isStarted()) {
            Log.d(TAG, "Engine not started");
            // The result of start is not checked; registering proceeds either way.
            mEngine.start();
        }

        // An existing registration posts and returns true without calling SipSubscribe, which runs
        // only after a new registration.
        if (mSipService.isRegistered()) {
            Log.d(TAG, "Already Registered");
            IridiumEventManager.INSTANCE.getSipConnectionEvent().postValue(new SIPConnectionEvent(true));
            return true;
        } else {
            Log.d(TAG, "Not Registered, Registering new user ");
            if (mSipService.register(NgnApplication.getContext())) {
                Log.d(TAG, " New Registration successful");
                SipSubscribe.subscribeToEvents(user, password);
                IridiumEventManager.INSTANCE.getSipConnectionEvent().postValue(new SIPConnectionEvent(true));
                return true;
            } else {
                Log.d(TAG, "New Registration failed");
                IridiumEventManager.INSTANCE.getSipConnectionEvent().postValue(new SIPConnectionEvent(false));
                return false;
            }
        }
    }

    /**
     * Wraps content in a CPIM envelope: IMDN namespace, message ID, date, disposition request,
     * body type and UTF-8 length, a blank line, then the body.
     */
    private boolean sendSBDMessage(String content, String remoteParty, String messageId) {
        Log.d(TAG, "sRemoteParty: " + remoteParty);

        NgnHistorySMSEvent ngnHistorySMSEvent = new NgnHistorySMSEvent(remoteParty, NgnHistoryEvent.StatusType.Outgoing);

        final String contentType = "message/CPIM";
        String cpimMessage = "";

        cpimMessage += "NS: imdn <urn:ietf:params:imdn>\r\n";
        cpimMessage += "imdn.Message-ID: " + messageId + "\r\n";
        // Year, US English month abbreviation and unpadded day, taken from the device clock in the
        // default time zone.
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MMM-d", Locale.US);
        cpimMessage += "DateTime: " + dateFormat.format(Calendar.getInstance().getTime()) + "\r\n";
        cpimMessage += "imdn.Disposition-Notification: " + "processing" + "\r\n";
        cpimMessage += "Content-type: application/octet-stream\r\n";
        // The body's length in the bytes sent: the session sends the message as UTF-8.
        cpimMessage += "Content-length: " + content.getBytes(StandardCharsets.UTF_8).length + "\r\n";
        cpimMessage += "\r\n";   // Blank line separates the headers from the body
        cpimMessage += content;

        Log.d(TAG, "Message send initiated" + "\r\n\r\n" + cpimMessage);

        ngnHistorySMSEvent.setContent(content);
        String remotePartyUri = NgnUriUtils.makeValidSipUri(remoteParty);
        // A new session per message, released right after the send whatever the result.
        NgnMessagingSession imSession = NgnMessagingSession.createOutgoingSession(mSipService.getSipStack(), remotePartyUri);
        boolean sent;
        // The assignment keeps the send result so it can be returned after the session is
        // released.
        if (!(sent = imSession.sendTextMessage(cpimMessage, contentType))) {
            ngnHistorySMSEvent.setStatus(NgnHistoryEvent.StatusType.Failed);
        }

        NgnMessagingSession.releaseSession(imSession);
        return sent;
    }

    /**
     * Only changes the shared constant; it reaches the stack when register next writes the
     * configuration.
     */
    public void setSipRegTimeout(int timeout) {
        Log.d(TAG, "Setting timeout value to : " + timeout);
        CommonConstants.SIP_REG_TIMEOUT = timeout;
    }

    /**
     * messageId becomes the imdn.Message-ID header of the outgoing CPIM envelope.
     */
    public boolean sendSMS(@NonNull String message, @NonNull String recipientNumber, @NonNull String messageId) {
        Log.d(TAG, "Building SBD [" + messageId + "]: " + recipientNumber + ": " + message);
        return sendSBDMessage(message, recipientNumber, messageId);
    }
}
