package com.cc.iridium_connect.sip;

import android.app.Activity;

import org.doubango.ngn.NgnEngine;

/**
 * The app's NGN engine: one instance, which also keeps the activity that runs the Iridium link
 * (null after shutdown).
 */
public class Engine extends NgnEngine {
    private static Engine sInstance;
    private Activity mMainActivity;

    public static synchronized NgnEngine getInstance() {
        if (sInstance == null) {
            sInstance = new Engine();
        }
        return sInstance;
    }

    public void setMainActivity(Activity mainActivity) {
        mMainActivity = mainActivity;
    }
}
