// Stand-in for florent37's RxGps (not served).
// Gives the device's last known location from the platform's LocationManager and geocodes it
// with the platform's Geocoder. Without the location permission it fails with PermissionException.
package com.github.florent37.rxgps;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import androidx.core.content.ContextCompat;

import java.util.List;
import java.util.Locale;

import io.reactivex.Maybe;
import io.reactivex.Observable;

public class RxGps {

    private final Activity activity;

    public RxGps(Activity activity) {
        this.activity = activity;
    }

    /** Emits the freshest last known location of the enabled providers, then completes. */
    public Observable<Location> locationLowPower() {
        return Observable.fromCallable(() -> {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                throw new PermissionException("Location permission was not granted");
            }
            LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
            Location best = null;
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
            if (best == null) {
                throw new IllegalStateException("No location is known yet");
            }
            return best;
        });
    }

    /** The first address the Geocoder finds for the location; empty when it finds none. */
    public Maybe<Address> geocoding(Location location) {
        return Maybe.fromCallable(() -> {
            List<Address> addresses = new Geocoder(activity, Locale.getDefault())
                    .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            return addresses == null || addresses.isEmpty() ? null : addresses.get(0);
        });
    }

    public static class PermissionException extends Exception {

        public PermissionException(String message) {
            super(message);
        }
    }

    /** Never raised here: the stand-in does not use Play Services. */
    public static class PlayServicesNotAvailableException extends Exception {
    }
}
