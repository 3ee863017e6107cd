// Stand-in for the Amazon Pay silent-pay SDK's APayAuthorizationResult (the SDK is not served).
// The stand-in never authorises, so a result read from an intent is FAILURE unless it says SUCCESS.
package amazonpay.silentpay;

import android.content.Intent;

public final class APayAuthorizationResult {

    private static final String EXTRA_STATUS = "amazonpay.silentpay.AUTHORIZATION_STATUS";

    public enum Status {
        SUCCESS, FAILURE
    }

    private final Status status;

    private APayAuthorizationResult(Status status) {
        this.status = status;
    }

    public static APayAuthorizationResult fromIntent(Intent intent) {
        String name = intent.getStringExtra(EXTRA_STATUS);
        return new APayAuthorizationResult(Status.SUCCESS.name().equals(name) ? Status.SUCCESS : Status.FAILURE);
    }

    public Status getStatus() {
        return status;
    }
}
