// Stand-in for the CleverTap SDK's ActivityLifecycleCallback (no usable version is served).
// A plain analytics stand-in: it tracks nothing.
package com.clevertap.android.sdk;

import android.app.Application;

public final class ActivityLifecycleCallback {

    private ActivityLifecycleCallback() {
    }

    public static void register(Application application) {
    }
}
