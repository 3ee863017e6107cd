// Stand-in for yayandroid LocationManager's LocationListener (no usable version is served).
package com.yayandroid.locationmanager.listener;

import android.location.Location;
import android.os.Bundle;

public interface LocationListener {

    void onLocationChanged(Location location);

    void onPermissionGranted(boolean alreadyHadPermission);

    void onProcessTypeChanged(int processType);

    void onProviderEnabled(String provider);

    void onProviderDisabled(String provider);

    void onStatusChanged(String provider, int status, Bundle extras);

    /** @param type one of LocationManager's FAIL_* codes */
    void onLocationFailed(int type);
}
