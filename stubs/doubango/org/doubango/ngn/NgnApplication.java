// Stand-in for the NGN SIP stack (not served): the Application base that gives the stack its
// context.
package org.doubango.ngn;

import android.app.Application;
import android.content.Context;

public class NgnApplication extends Application {
    private static NgnApplication sInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
    }

    public static Context getContext() {
        return sInstance;
    }
}
