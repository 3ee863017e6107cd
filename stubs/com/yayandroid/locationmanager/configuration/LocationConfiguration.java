// Stand-in for yayandroid LocationManager's LocationConfiguration (no usable version is served).
package com.yayandroid.locationmanager.configuration;

public final class LocationConfiguration {

    private final boolean keepTracking;
    private final DefaultProviderConfiguration defaultProviders;

    private LocationConfiguration(boolean keepTracking, DefaultProviderConfiguration defaultProviders) {
        this.keepTracking = keepTracking;
        this.defaultProviders = defaultProviders;
    }

    public boolean keepTracking() {
        return keepTracking;
    }

    public DefaultProviderConfiguration defaultProviderConfiguration() {
        return defaultProviders;
    }

    public static final class Builder {

        private boolean keepTracking;
        private DefaultProviderConfiguration defaultProviders = new DefaultProviderConfiguration.Builder().build();

        public Builder keepTracking(boolean keepTracking) {
            this.keepTracking = keepTracking;
            return this;
        }

        /**
         * The permission settings are dropped, so no rationale message is ever shown before the
         * request, unlike the real library, which shows it when a rationale is due.
         */
        public Builder askForPermission(PermissionConfiguration configuration) {
            return this;
        }

        public Builder useGooglePlayServices(GooglePlayServicesConfiguration configuration) {
            return this;
        }

        public Builder useDefaultProviders(DefaultProviderConfiguration configuration) {
            defaultProviders = configuration;
            return this;
        }

        public LocationConfiguration build() {
            return new LocationConfiguration(keepTracking, defaultProviders);
        }
    }
}
