// Stand-in for PayU's payuanalytics PayUDeviceAnalytics (the served version has another API).
// A plain analytics stand-in: device details are logged to logcat only and sent nowhere.
package com.payu.payuanalytics.analytics;

import android.content.Context;
import android.util.Log;

public class PayUDeviceAnalytics {

    private final String cacheName;

    public PayUDeviceAnalytics(Context context, String cacheName) {
        this.cacheName = cacheName;
    }

    public void log(String deviceInfo) {
        Log.d("PayUDeviceAnalytics", cacheName + ": " + deviceInfo);
    }
}
