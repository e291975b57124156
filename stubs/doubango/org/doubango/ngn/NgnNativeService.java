// Stand-in for the NGN SIP stack (not served): the started (unbound) service base that the app's
// SIP service extends.
package org.doubango.ngn;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class NgnNativeService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
