// Stand-in for the Places SDK's TypeFilter (no usable version is served).
package com.google.android.libraries.places.api.model;

public enum TypeFilter {
    REGIONS
}
