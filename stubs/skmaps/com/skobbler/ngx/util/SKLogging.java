// Stand-in for the Skobbler map renderer (not served): a plain replacement that lets the app's map code run.
package com.skobbler.ngx.util;

import android.util.Log;

public class SKLogging {
    private static boolean enabled;

    public static void enableLogs(boolean enable) {
        enabled = enable;
    }

    public static void writeLog(String tag, String message, int level) {
        if (enabled) Log.d(tag, message);
    }
}
