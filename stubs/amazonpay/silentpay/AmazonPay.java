// Stand-in for the Amazon Pay silent-pay SDK's AmazonPay entry point (the SDK is not served).
// A payment stand-in: nothing is ever linked or charged. Balance and charge-status calls answer
// with an error, the authorisation screen cancels, and a charge is cancelled through the
// caller's cancel intent.
package amazonpay.silentpay;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.browser.customtabs.CustomTabsIntent;

public final class AmazonPay {

    private AmazonPay() {
    }

    public static Intent getAuthorizationIntent(Context context, CustomTabsIntent customTabsIntent) {
        return new Intent(context, APayAuthorizationActivity.class);
    }

    public static void getBalance(Context context, GetBalanceRequest request, APayCallback callback) {
        fail(callback, "Amazon Pay account is not linked");
    }

    public static void processCharge(Context context, CustomTabsIntent customTabsIntent, PendingIntent cancelIntent,
                                     EncryptedRequest request) {
        Intent result = new Intent();
        APayError.putInto(result, new APayError(APayError.ErrorType.PAYMENT_CANCELLED, "Payment cancelled"));
        try {
            cancelIntent.send(context, 0, result);
        } catch (PendingIntent.CanceledException e) {
            // The caller dropped its cancel intent, so there is no one to tell.
        }
    }

    public static void getChargeStatus(Context context, EncryptedRequest request, APayCallback callback) {
        fail(callback, "No charge was made");
    }

    private static void fail(APayCallback callback, String message) {
        APayError error = new APayError(APayError.ErrorType.APAY_ERROR, message);
        new Handler(Looper.getMainLooper()).post(() -> callback.onError(error));
    }
}
