// Stand-in for the NGN SIP stack (not served): settings kept in the app's shared preferences.
// Puts take effect on commit.
package org.doubango.ngn.services;

import android.content.Context;
import android.content.SharedPreferences;

import org.doubango.ngn.NgnApplication;

public class NgnConfigurationService implements INgnConfigurationService {
    private SharedPreferences.Editor mEditor;

    private static SharedPreferences preferences() {
        return NgnApplication.getContext().getSharedPreferences("ngn_configuration", Context.MODE_PRIVATE);
    }

    private synchronized SharedPreferences.Editor editor() {
        if (mEditor == null) {
            mEditor = preferences().edit();
        }
        return mEditor;
    }

    @Override
    public void putString(String entry, String value) {
        editor().putString(entry, value);
    }

    @Override
    public void putInt(String entry, int value) {
        editor().putInt(entry, value);
    }

    @Override
    public synchronized boolean commit() {
        boolean committed = mEditor == null || mEditor.commit();
        mEditor = null;
        return committed;
    }

    public String getString(String entry, String defaultValue) {
        return preferences().getString(entry, defaultValue);
    }

    @Override
    public int getInt(String entry, int defaultValue) {
        return preferences().getInt(entry, defaultValue);
    }
}
