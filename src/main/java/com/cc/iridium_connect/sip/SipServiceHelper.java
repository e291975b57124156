/*
 * Abstract Android service that turns doubango SIP broadcasts and Wi-Fi network broadcasts into
 * calls on four subclass hooks and into posts to IridiumEventManager. onCreate builds one
 * broadcast receiver, onStart registers it once and then calls serviceStarted, and onDestroy calls
 * serviceDestroyed before unregistering it. The receiver maps registration events to
 * SIPConnectionEvent, subscription NOTIFY bodies to SipNotify, incoming IMDN delivery reports to
 * handleIncomingEvent, other incoming payloads to handleIncomingMessage, and network state changes
 * to IridiumWifiConnectedEvent.
 */
package com.cc.iridium_connect.sip;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import com.cc.iridium_connect.IridiumEventManager;
import com.cc.iridium_connect.data.SMSAckResponse;
import com.cc.iridium_connect.data.SMSAckXmlParser;
import com.cc.iridium_connect.events.IridiumWifiConnectedEvent;
import com.cc.iridium_connect.events.SIPConnectionEvent;
import com.cc.iridium_connect.subscription.SipNotify;

import java.io.UnsupportedEncodingException;

import org.doubango.ngn.NgnNativeService;
import org.doubango.ngn.events.NgnEventArgs;
import org.doubango.ngn.events.NgnInviteEventArgs;
import org.doubango.ngn.events.NgnMessagingEventArgs;
import org.doubango.ngn.events.NgnMessagingEventTypes;
import org.doubango.ngn.events.NgnMsrpEventArgs;
import org.doubango.ngn.events.NgnRegistrationEventArgs;
import org.doubango.ngn.events.NgnRegistrationEventTypes;
import org.doubango.ngn.events.NgnSubscriptionEventArgs;

public abstract class SipServiceHelper extends NgnNativeService {

    private static final String TAG = SipServiceHelper.class.getSimpleName();

    /**
     * Status strings for subclasses; nothing in this class reads them.
     */
    protected static final String STATUS_SENT = "sent";

    protected static final String STATUS_FAILED = "failed";
    protected static final String STATUS_PROCESSING = "processing";
    /**
     * Compared, ignoring case, with the reason phrase of an unregistration event to detect bad
     * credentials.
     */
    public static final String AUTHENTICATION = "Authentication failed";
    /**
     * Matched against the same phrase, but a match triggers nothing.
     */
    private final String FORBIDDEN = "Forbidden";


    /**
     * Built in onCreate, registered in onStart, unregistered and cleared in onDestroy.
     */
    private BroadcastReceiver mBroadcastReceiver;
    /**
     * Set once the receiver is registered and never reset, so repeated onStart calls do not
     * register it again.
     */
    private boolean mReceiverRegistered;

    /**
     * Called with the message ID and status parsed from an IMDN delivery report.
     */
    protected abstract void handleIncomingEvent(String messageId, String ackStatus);

    /**
     * Called with the UTF-8 text of any other non-empty incoming message.
     */
    protected abstract void handleIncomingMessage(String message);

    /**
     * Called at the end of every onStart, after the receiver is registered.
     */
    protected abstract void serviceStarted();

    /**
     * Called first in onDestroy, while the receiver is still registered.
     */
    protected abstract void serviceDestroyed();

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d(TAG, "SipServiceHelper onCreate()");
        // Only builds the receiver; nothing is delivered until onStart registers it, and actions
        // are matched in if/else order.
        mBroadcastReceiver = new BroadcastReceiver() {

            @SuppressLint("SimpleDateFormat")
            @Override
            public void onReceive(Context context, final Intent intent) {
                final String action = intent.getAction();

                if (NgnRegistrationEventArgs.ACTION_REGISTRATION_EVENT.equals(action)) {
                    // Registration arguments arrive as a parcelable under EXTRA_EMBEDDED; without
                    // them the intent is dropped.
                    NgnRegistrationEventArgs args = intent.getParcelableExtra(NgnEventArgs.EXTRA_EMBEDDED);
                    if (args == null) {
                        Log.d(TAG, "Invalid event args");
                        return;
                    }
                    NgnRegistrationEventTypes eventType = args.getEventType();
                    // Only REGISTRATION_OK reports connected; registration types not listed in
                    // these checks are only logged.
                    if (eventType == NgnRegistrationEventTypes.REGISTRATION_OK) {
                        Log.d(TAG, "REGISTRATION SUCCESSFUL");
                        IridiumEventManager.INSTANCE.getSipConnectionEvent().postValue(new SIPConnectionEvent(true));
                    } else if (eventType == NgnRegistrationEventTypes.UNREGISTRATION_NOK || eventType == NgnRegistrationEventTypes.UNREGISTRATION_OK || eventType == NgnRegistrationEventTypes.UNREGISTRATION_INPROGRESS) {
                        Log.d("SipServiceHelper", "UNREG_NO/OK/INPROG -> isDeviceConnected set to false");
                    }

                    // Any of the three unregistration outcomes reports disconnected, then the
                    // reason phrase decides whether to show the credentials toast.
                    if (eventType == NgnRegistrationEventTypes.UNREGISTRATION_NOK || eventType == NgnRegistrationEventTypes.UNREGISTRATION_OK || eventType == NgnRegistrationEventTypes.UNREGISTRATION_INPROGRESS) {
                        IridiumEventManager.INSTANCE.getSipConnectionEvent().postValue(new SIPConnectionEvent(false));

                        Log.d(TAG, "Args: " + args.getPhrase());
                        if (args.getPhrase().equalsIgnoreCase(AUTHENTICATION)) {
                            Log.d("SipServiceHelper", "AUTHENTICATION -> isDeviceConnected set to false");
                            // A receiver registered without a handler runs onReceive on the main
                            // thread, so the toast is shown directly.
                            Toast.makeText(getApplicationContext(), "Invalid username or password", Toast.LENGTH_SHORT).show();
                        } else if (args.getPhrase().equalsIgnoreCase(FORBIDDEN)) {
                            // Forbidden responses need no extra handling
                        }
                    }
                    Log.d(TAG, "Type " + eventType);
                } else if (NgnSubscriptionEventArgs.ACTION_SUBSCRIBTION_EVENT.equals(action)) {
                    final NgnSubscriptionEventArgs args = intent.getParcelableExtra(NgnSubscriptionEventArgs.EXTRA_EMBEDDED);
                    if (args == null) {
                        return;
                    }
                    Log.d(TAG, String.valueOf(args.getEventType()));
                    switch (args.getEventType()) {
                        case INCOMING_NOTIFY:
                            Log.i(TAG, "Subscription Notify Event");
                            // Only INCOMING_NOTIFY with a body is passed on, decoded with the
                            // platform default charset; other subscription types are ignored.
                            if (args.getContent() != null)
                                SipNotify.parseSubscriptionEvent(new String(args.getContent()));
                            break;
                        default:
                            break;
                    }
                } else if (NgnMessagingEventArgs.ACTION_MESSAGING_EVENT.equals(action)) {
                    Log.d(TAG, "ACTION_MESSAGING_EVENT received");
                    NgnMessagingEventArgs args = intent.getParcelableExtra(NgnMessagingEventArgs.EXTRA_EMBEDDED);
                    if (args == null) {
                        Log.d(TAG, "Invalid event args");
                        return;
                    }
                    NgnMessagingEventTypes eventType = args.getEventType();
                    // Only INCOMING messages are handled; other messaging event types fall through
                    // with no action.
                    if (eventType == NgnMessagingEventTypes.INCOMING) {
                        Log.v(TAG, "INCOMING event ");

                        String remoteParty = intent.getStringExtra(NgnMessagingEventArgs.EXTRA_REMOTE_PARTY);
                        // The date text has its GMT marker removed and is used only for logging.
                        String incomingDate = intent.getStringExtra(NgnMessagingEventArgs.EXTRA_DATE).replace("GMT", "");

                        Log.d(TAG, "remote Party: " + remoteParty);
                        Log.d(TAG, "incomingDate: " + incomingDate);

                        // The content type must equal message/imdn+xml exactly, case included;
                        // anything else is treated as a message body.
                        if (args.getContentType().equals("message/imdn+xml")) {
                            // Delivery status notification for a sent message

                            SMSAckResponse ackResponse = SMSAckXmlParser.parseSMSAck(new String(args.getPayload()));
                            String messageId = ackResponse.getMessageId();
                            String status = ackResponse.getStatus();

                            // The subclass receives the parsed message ID and status; no check is
                            // made here against messages that were sent.
                            handleIncomingEvent(messageId, status);

                        } else {
                            byte[] sbdMessage = args.getPayload();

                            // Null or empty payloads are dropped without logging.
                            if (null != sbdMessage && sbdMessage.length > 0) {
                                String message = null;
                                try {
                                    // Java always supports UTF-8, so the catch is not expected to
                                    // run; if it did, handleIncomingMessage would be skipped and
                                    // null logged.
                                    message = new String(sbdMessage, "UTF-8");
                                    handleIncomingMessage(message);
                                } catch (UnsupportedEncodingException e) {
                                    e.printStackTrace();
                                }
                                Log.d(TAG, "SBD message: " + message);
                            }
                        }

                    }
                } else if (NgnRegistrationEventArgs.ACTION_REGISTRATION_EVENT.equals(action)) {
                    NgnRegistrationEventArgs args = intent.getParcelableExtra(NgnRegistrationEventArgs.EXTRA_EMBEDDED);
                    if (args == null) {
                        Log.d(TAG, "Invalid event args");
                        return;
                    }

                    Log.d(TAG, "Event args phrase: " + args.getPhrase());
                    Log.d(TAG, "Event args event type: " + args.getEventType());

                } else if ("android.net.wifi.STATE_CHANGE".equals(intent.getAction())) {
                    // android.net.wifi.STATE_CHANGE is the value of NETWORK_STATE_CHANGED_ACTION,
                    // and its NetworkInfo extra tells whether the link is up.
                    NetworkInfo info = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);

                    boolean isIridiumWifi = false;
                    if (info != null && info.isConnected()) {
                        // Counts as Iridium only when connected and the extra info contains
                        // IRIDIUM in upper case; any other state, including a disconnect, posts
                        // false.
                        if (info.getExtraInfo() != null && info.getExtraInfo().contains("IRIDIUM")) {
                            isIridiumWifi = true;
                        }
                    }

                    // An event is posted on every network state change, so listeners can receive
                    // the same value repeatedly.
                    IridiumWifiConnectedEvent iridiumWifiConnectedEvent = new IridiumWifiConnectedEvent();
                    iridiumWifiConnectedEvent.isConnected = isIridiumWifi;
                    IridiumEventManager.INSTANCE.getIridiumConnectedEvent().postValue(iridiumWifiConnectedEvent);
                }
            }
        };

    }

    @Override
    public void onStart(Intent intent, int startId) {
        // The receiver is registered at the first start only: registered again, it would handle each
        // broadcast once more. It was built in onCreate, so it is never null here.
        super.onStart(intent, startId);
        Log.d(TAG, "SipServiceHelper: registering broadcast receiver");
        IntentFilter intentFilter = new IntentFilter();
        // Of the eight actions, only registration, messaging, subscription and network state
        // changes have a branch in the receiver; the rest arrive and do nothing.
        intentFilter.addAction(NgnRegistrationEventArgs.ACTION_REGISTRATION_EVENT);
        intentFilter.addAction(NgnInviteEventArgs.ACTION_INVITE_EVENT);
        intentFilter.addAction(NgnMessagingEventArgs.ACTION_MESSAGING_EVENT);
        intentFilter.addAction(NgnMsrpEventArgs.ACTION_MSRP_EVENT);
        intentFilter.addAction(NgnSubscriptionEventArgs.ACTION_SUBSCRIBTION_EVENT);
        intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        intentFilter.addAction(WifiManager.SUPPLICANT_CONNECTION_CHANGE_ACTION);
        intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        if (!mReceiverRegistered) {
            // From TIRAMISU on, the export flag is passed; RECEIVER_NOT_EXPORTED keeps out
            // broadcasts from other apps while system broadcasts such as the Wi-Fi ones still
            // arrive.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(mBroadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                registerReceiver(mBroadcastReceiver, intentFilter);
            }
            mReceiverRegistered = true;
        }
        serviceStarted();
    }

    @Override
    public void onDestroy() {
        Log.d(TAG, "onDestroy()");
        serviceDestroyed();
        if (this.mBroadcastReceiver != null) {
            // Unregistering and then nulling the field makes a second pass skip this block.
            unregisterReceiver(this.mBroadcastReceiver);
            this.mBroadcastReceiver = null;
        }
        super.onDestroy();
    }
}
