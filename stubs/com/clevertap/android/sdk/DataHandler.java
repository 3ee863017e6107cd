// Stand-in for the CleverTap SDK's DataHandler (no usable version is served).
// A plain stand-in: the push token is sent nowhere.
package com.clevertap.android.sdk;

public final class DataHandler {

    DataHandler() {
    }

    public void pushGcmRegistrationId(String token, boolean register) {
    }
}
