// Stand-in for the NGN SIP stack (not served): registration of the configured identity with the
// configured P-CSCF. register waits for the answer; the registration is refreshed at half its
// expiry; unRegister runs on the stack's worker. Each outcome is broadcast as a registration event.
package org.doubango.ngn.services;

import android.content.Context;
import android.content.Intent;

import org.doubango.ngn.events.NgnEventArgs;
import org.doubango.ngn.events.NgnRegistrationEventArgs;
import org.doubango.ngn.events.NgnRegistrationEventTypes;
import org.doubango.ngn.sip.NgnSipStack;
import org.doubango.ngn.utils.NgnConfigurationEntry;

import java.io.IOException;

public class NgnSipService implements INgnSipService {
    private final NgnConfigurationService mConfiguration;
    private final String mCallId = NgnSipStack.newCallId();
    private NgnSipStack mStack;
    private String mImpu;
    private volatile boolean mRegistered;

    public NgnSipService(NgnConfigurationService configuration) {
        mConfiguration = configuration;
    }

    @Override
    public boolean isRegistered() {
        return mRegistered;
    }

    @Override
    public synchronized boolean register(Context context) {
        stop();
        mImpu = mConfiguration.getString(NgnConfigurationEntry.IDENTITY_IMPU, null);
        final int expires = mConfiguration.getInt(NgnConfigurationEntry.NETWORK_REGISTRATION_TIMEOUT, 3600);
        final NgnSipStack stack;
        try {
            stack = new NgnSipStack(mConfiguration.getString(NgnConfigurationEntry.NETWORK_PCSCF_HOST, null),
                    mConfiguration.getInt(NgnConfigurationEntry.NETWORK_PCSCF_PORT, 5060), mImpu);
        } catch (IOException e) {
            broadcast(NgnRegistrationEventTypes.REGISTRATION_NOK, e.toString());
            return false;
        }
        mStack = stack;
        // The NGN stack's register returns once REGISTER is sent and reports progress and outcome
        // later through registration events. This stub instead waits here for the answer before it
        // returns.
        NgnSipStack.Message response = sendRegister(stack, expires);
        if (response == null || !response.isSuccess()) {
            broadcast(NgnRegistrationEventTypes.REGISTRATION_NOK, phrase(response));
            return false;
        }
        mRegistered = true;
        broadcast(NgnRegistrationEventTypes.REGISTRATION_OK, response.getPhrase());
        stack.refreshEvery(Math.max(1, expires / 2), () -> {
            NgnSipStack.Message refreshed = sendRegister(stack, expires);
            if (refreshed == null || !refreshed.isSuccess()) {
                // The registration has lapsed.
                mRegistered = false;
                stack.stopRefreshing();
                broadcast(NgnRegistrationEventTypes.UNREGISTRATION_OK, phrase(refreshed));
            }
        });
        return true;
    }

    /**
     * Returns at once; the outcome comes as UNREGISTRATION_OK or _NOK.
     */
    @Override
    public synchronized boolean unRegister() {
        final NgnSipStack stack = mStack;
        if (stack == null || !mRegistered) {
            return false;
        }
        mRegistered = false;
        stack.stopRefreshing();
        stack.post(() -> {
            NgnSipStack.Message response = sendRegister(stack, 0);
            broadcast(response != null && response.isSuccess()
                    ? NgnRegistrationEventTypes.UNREGISTRATION_OK : NgnRegistrationEventTypes.UNREGISTRATION_NOK, phrase(response));
        });
        return true;
    }

    @Override
    public NgnSipStack getSipStack() {
        return mStack;
    }

    /**
     * Closes the stack after what it has still to send; no un-REGISTER of its own.
     */
    public synchronized void stop() {
        mRegistered = false;
        if (mStack != null) {
            mStack.close();
            mStack = null;
        }
    }

    private NgnSipStack.Message sendRegister(NgnSipStack stack, int expires) {
        return stack.request("REGISTER", mImpu, mCallId, "Expires: " + expires + "\r\n", null, new byte[0]);
    }

    private static String phrase(NgnSipStack.Message response) {
        return response == null ? "No response" : response.getPhrase();
    }

    private static void broadcast(NgnRegistrationEventTypes type, String phrase) {
        NgnSipStack.broadcast(new Intent(NgnRegistrationEventArgs.ACTION_REGISTRATION_EVENT)
                .putExtra(NgnEventArgs.EXTRA_EMBEDDED, new NgnRegistrationEventArgs(type, phrase)));
    }
}
