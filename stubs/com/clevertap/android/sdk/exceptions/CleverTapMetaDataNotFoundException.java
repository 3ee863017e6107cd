// Stand-in for the CleverTap SDK's CleverTapMetaDataNotFoundException (no usable version is served).
package com.clevertap.android.sdk.exceptions;

public class CleverTapMetaDataNotFoundException extends RuntimeException {
}
