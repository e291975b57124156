// Stand-in for the NGN SIP stack (not served): base of the event arguments that the stack
// broadcasts, carried in the intent under EXTRA_EMBEDDED.
package org.doubango.ngn.events;

import android.os.Parcelable;

public abstract class NgnEventArgs implements Parcelable {
    public static final String EXTRA_EMBEDDED = "org.doubango.ngn.events.EXTRA_EMBEDDED";

    @Override
    public int describeContents() {
        return 0;
    }
}
