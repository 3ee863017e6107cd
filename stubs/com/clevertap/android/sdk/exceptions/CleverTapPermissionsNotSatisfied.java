// Stand-in for the CleverTap SDK's CleverTapPermissionsNotSatisfied (no usable version is served).
package com.clevertap.android.sdk.exceptions;

public class CleverTapPermissionsNotSatisfied extends RuntimeException {
}
