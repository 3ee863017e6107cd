// Stand-in for the Places SDK's Places entry point (no usable version is served).
// The client answers from a small list of places it holds (see PlacesClient); no server is asked.
package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.libraries.places.api.net.PlacesClient;

public final class Places {

    private Places() {
    }

    /** The stand-in asks no server, so the key is not needed. */
    public static void initialize(Context context, String key) {
    }

    public static PlacesClient createClient(Context context) {
        return new PlacesClient();
    }
}
