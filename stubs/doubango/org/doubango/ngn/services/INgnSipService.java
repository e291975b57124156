// Stand-in for the NGN SIP stack (not served): registration with the P-CSCF and the stack that
// sessions use.
package org.doubango.ngn.services;

import android.content.Context;

import org.doubango.ngn.sip.NgnSipStack;

public interface INgnSipService {
    boolean isRegistered();

    boolean register(Context context);

    boolean unRegister();

    NgnSipStack getSipStack();
}
