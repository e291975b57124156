package com.cc.iridium_connect.subscription;

import android.util.Log;

import com.cc.iridium_connect.constants.CommonConstants;
import com.cc.iridium_connect.sip.SipManager;

import org.doubango.ngn.sip.NgnSubscriptionSession;
import org.doubango.ngn.utils.NgnUriUtils;

/**
 * Subscribes the registered user to the terminal's state: one subscription per event package,
 * each NOTIFY carrying the lines that SipNotify reads.
 */
public class SipSubscribe {
    private static final String TAG = SipSubscribe.class.getSimpleName();

    static final String[] EVENT_PACKAGES = {"sbd-registration", "network-registration", "signal-strength", "battery-status"};

    /**
     * The password is not sent: the subscriptions ride on the registration of the configured
     * identity.
     */
    public static void subscribeToEvents(String user, String password) {
        String uri = NgnUriUtils.makeValidSipUri(user);
        for (String eventPackage : EVENT_PACKAGES) {
            NgnSubscriptionSession session = NgnSubscriptionSession.createOutgoingSession(SipManager.mSipService.getSipStack(), uri, eventPackage);
            if (!session.subscribe(CommonConstants.SIP_REG_TIMEOUT)) {
                Log.d(TAG, "Subscription to " + eventPackage + " failed");
            }
        }
    }
}
