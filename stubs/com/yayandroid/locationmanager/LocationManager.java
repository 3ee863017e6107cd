// Stand-in for yayandroid LocationManager's LocationManager (no usable version is served).
// Works with the platform's location providers alone: it asks for the location permission when
// needed (the host forwards the answer to onRequestPermissionsResult), hands over a recent enough
// last known location, or else waits for a fresh fix until the configured wait period runs out.
package com.yayandroid.locationmanager;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.yayandroid.locationmanager.configuration.LocationConfiguration;
import com.yayandroid.locationmanager.listener.LocationListener;

/**
 * This stub never calls the listener's onProcessTypeChanged, which the real library calls as it
 * switches from one way of locating to another.
 */
public class LocationManager {

    public static final int FAIL_TIMEOUT = 1;
    public static final int FAIL_PERMISSION_DENIED = 2;

    private static final String TAG = "LocationManager";
    private static final int REQUEST_LOCATION_PERMISSION = 23;
    private static final String[] PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    private static boolean logEnabled;

    private final Context context;
    private final Activity activity;
    private final Fragment fragment;
    private final LocationConfiguration configuration;
    private final LocationListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable timeout = this::onTimeout;
    private final android.location.LocationListener updates = new android.location.LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (!configuration.keepTracking()) {
                cancel();
            }
            listener.onLocationChanged(location);
        }

        @Override
        public void onProviderEnabled(String provider) {
            listener.onProviderEnabled(provider);
        }

        @Override
        public void onProviderDisabled(String provider) {
            listener.onProviderDisabled(provider);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
            listener.onStatusChanged(provider, status, extras);
        }
    };

    private LocationManager(Builder builder) {
        context = builder.context;
        activity = builder.activity;
        fragment = builder.fragment;
        configuration = builder.configuration;
        listener = builder.listener;
    }

    public static void enableLog(boolean enable) {
        logEnabled = enable;
    }

    public void get() {
        if (hasPermission()) {
            listener.onPermissionGranted(true);
            locate();
        } else if (fragment != null) {
            fragment.requestPermissions(PERMISSIONS, REQUEST_LOCATION_PERMISSION);
        } else if (activity != null) {
            ActivityCompat.requestPermissions(activity, PERMISSIONS, REQUEST_LOCATION_PERMISSION);
        } else {
            listener.onLocationFailed(FAIL_PERMISSION_DENIED);
        }
    }

    public void cancel() {
        handler.removeCallbacks(timeout);
        platform().removeUpdates(updates);
    }

    /** The stand-in opens no settings or Play Services screen, so no result comes back for it. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_LOCATION_PERMISSION) {
            return;
        }
        if (hasPermission()) {
            listener.onPermissionGranted(false);
            locate();
        } else {
            listener.onLocationFailed(FAIL_PERMISSION_DENIED);
        }
    }

    private void locate() {
        android.location.LocationManager platform = platform();
        try {
            Location last = null;
            for (String provider : platform.getProviders(true)) {
                Location location = platform.getLastKnownLocation(provider);
                if (location != null && (last == null || location.getTime() > last.getTime())) {
                    last = location;
                }
            }
            long age = last == null ? Long.MAX_VALUE : System.currentTimeMillis() - last.getTime();
            if (age <= configuration.defaultProviderConfiguration().acceptableTimePeriod()) {
                log("Using the last known location");
                listener.onLocationChanged(last);
                if (!configuration.keepTracking()) {
                    return;
                }
            }
            for (String provider : platform.getProviders(true)) {
                if (!android.location.LocationManager.PASSIVE_PROVIDER.equals(provider)) {
                    // Updates are asked for with zero time and distance intervals, because the
                    // stub drops the requiredTimeInterval and requiredDistanceInterval set on the
                    // configuration, while the real library passes them on to the platform's
                    // providers.
                    platform.requestLocationUpdates(provider, 0, 0, updates, Looper.getMainLooper());
                }
            }
            handler.postDelayed(timeout, configuration.defaultProviderConfiguration().waitPeriod());
        } catch (SecurityException e) {
            cancel();
            listener.onLocationFailed(FAIL_PERMISSION_DENIED);
        }
    }

    private void onTimeout() {
        cancel();
        log("No location within the wait period");
        listener.onLocationFailed(FAIL_TIMEOUT);
    }

    private boolean hasPermission() {
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }

    private android.location.LocationManager platform() {
        return (android.location.LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    private static void log(String message) {
        if (logEnabled) {
            Log.d(TAG, message);
        }
    }

    public static class Builder {

        private final Context context;
        private Activity activity;
        private Fragment fragment;
        private LocationConfiguration configuration;
        private LocationListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder activity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder fragment(Fragment fragment) {
            this.fragment = fragment;
            return this;
        }

        public Builder configuration(LocationConfiguration configuration) {
            this.configuration = configuration;
            return this;
        }

        public Builder notify(LocationListener listener) {
            this.listener = listener;
            return this;
        }

        public LocationManager build() {
            return new LocationManager(this);
        }
    }
}
