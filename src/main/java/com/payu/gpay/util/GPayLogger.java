/*
 * Writes verbose messages under the PAYU tag, only when Log.isLoggable allows VERBOSE for that
 * tag.
 */
package com.payu.gpay.util;

import android.util.Log;

public class GPayLogger {

    public static synchronized void logVerbose(String msg) {
        if (isLoggable(Log.VERBOSE)) {
            Log.v("PAYU", msg);
        }
    }

    private static boolean isLoggable(int priority) {
        return Log.isLoggable("PAYU", priority);
    }
}
