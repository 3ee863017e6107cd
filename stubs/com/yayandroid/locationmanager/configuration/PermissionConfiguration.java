// Stand-in for yayandroid LocationManager's PermissionConfiguration (no usable version is served).
package com.yayandroid.locationmanager.configuration;

public final class PermissionConfiguration {

    private PermissionConfiguration() {
    }

    public static final class Builder {

        public Builder rationaleMessage(String message) {
            return this;
        }

        public PermissionConfiguration build() {
            return new PermissionConfiguration();
        }
    }
}
