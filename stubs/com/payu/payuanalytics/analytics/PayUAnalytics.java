// Stand-in for PayU's payuanalytics PayUAnalytics (the served version has another API).
// A plain analytics stand-in: events are logged to logcat only and sent nowhere.
package com.payu.payuanalytics.analytics;

import android.content.Context;
import android.util.Log;

public class PayUAnalytics {

    private static PayUAnalytics instance;

    private final String cacheName;

    private PayUAnalytics(String cacheName) {
        this.cacheName = cacheName;
    }

    public static synchronized PayUAnalytics getInstance(Context context, String cacheName) {
        if (instance == null) {
            instance = new PayUAnalytics(cacheName);
        }
        return instance;
    }

    public void log(String event) {
        Log.d("PayUAnalytics", cacheName + ": " + event);
    }
}
