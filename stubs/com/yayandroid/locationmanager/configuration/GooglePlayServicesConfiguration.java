// Stand-in for yayandroid LocationManager's GooglePlayServicesConfiguration (no usable version is
// served). The stand-in asks the platform's providers only (as if falling back to them at once),
// so none of these settings changes what it does.
package com.yayandroid.locationmanager.configuration;

import com.google.android.gms.location.LocationRequest;

public final class GooglePlayServicesConfiguration {

    private GooglePlayServicesConfiguration() {
    }

    public static final class Builder {

        public Builder locationRequest(LocationRequest request) {
            return this;
        }

        public Builder fallbackToDefault(boolean fallback) {
            return this;
        }

        public Builder askForGooglePlayServices(boolean ask) {
            return this;
        }

        public Builder askForSettingsApi(boolean ask) {
            return this;
        }

        public Builder failOnConnectionSuspended(boolean fail) {
            return this;
        }

        public Builder failOnSettingsApiSuspended(boolean fail) {
            return this;
        }

        public Builder ignoreLastKnowLocation(boolean ignore) {
            return this;
        }

        public Builder setWaitPeriod(long milliseconds) {
            return this;
        }

        public GooglePlayServicesConfiguration build() {
            return new GooglePlayServicesConfiguration();
        }
    }
}
