// Stand-in for yayandroid LocationManager's DefaultProviderConfiguration (no usable version is served).
package com.yayandroid.locationmanager.configuration;

public final class DefaultProviderConfiguration {

    final long acceptableTimePeriod;
    final long waitPeriod;

    private DefaultProviderConfiguration(long acceptableTimePeriod, long waitPeriod) {
        this.acceptableTimePeriod = acceptableTimePeriod;
        this.waitPeriod = waitPeriod;
    }

    /** How old a last known location may be and still be used, in milliseconds. */
    public long acceptableTimePeriod() {
        return acceptableTimePeriod;
    }

    /** How long to wait for a fresh fix before giving up, in milliseconds. */
    public long waitPeriod() {
        return waitPeriod;
    }

    public static final class Builder {

        private long acceptableTimePeriod = 5 * 60 * 1000L;
        private long waitPeriod = 20 * 1000L;

        public Builder requiredTimeInterval(long milliseconds) {
            return this;
        }

        public Builder requiredDistanceInterval(long meters) {
            return this;
        }

        public Builder acceptableAccuracy(float meters) {
            return this;
        }

        public Builder acceptableTimePeriod(long milliseconds) {
            acceptableTimePeriod = milliseconds;
            return this;
        }

        /** The stand-in waits on every provider alike, so the provider type is not looked at. */
        public Builder setWaitPeriod(int providerType, long milliseconds) {
            waitPeriod = milliseconds;
            return this;
        }

        public DefaultProviderConfiguration build() {
            return new DefaultProviderConfiguration(acceptableTimePeriod, waitPeriod);
        }
    }
}
