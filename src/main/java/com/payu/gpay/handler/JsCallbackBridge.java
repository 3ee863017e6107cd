/*
 * Exposes methods that a payment web page calls through the WebView JavaScript bridge, and turns
 * those calls into a result for the host activity. onPayuSuccess and onPayuFailure record the
 * outcome and transaction parameters, log an analytics event and start a 100-second timeout.
 * onSuccess and onFailure store a response message and call finishAndNotify. finishAndNotify
 * cancels the timeout, calls the configured payment callback and finishes the activity. The
 * success, txnParams and responseData fields carry state between these calls, so the page is
 * expected to call an onPayu method before onSuccess or onFailure. onCancel skips the callback and
 * finishes with RESULT_CANCELED.
 */
package com.payu.gpay.handler;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.webkit.JavascriptInterface;

import com.payu.gpay.R;
import com.payu.gpay.util.GPayConfig;
import com.payu.gpay.util.GPayLogger;
import com.payu.gpay.util.GPayUtils;
import com.payu.payuanalytics.analytics.PayUAnalytics;

/**
 * This class represents a {@link JavascriptInterface JavascriptInterface} for PayU callbacks
 *
 * @instancevariable Activity activity
 * @instancevariable CountdownTimer timer
 */
public class JsCallbackBridge {
    /**
     * The page can call in after the activity has started closing, so every UI action below checks
     * whether this activity is finishing or destroyed.
     */
    private Activity activity;
    private CountDownTimer timer;
    /**
     * finishAndNotify picks its branch from this flag. It stays false unless onPayuSuccess ran, so
     * onSuccess with no earlier onPayuSuccess reports a failure.
     */
    private Boolean success = false;
    /**
     * Set by the last onPayuSuccess or onPayuFailure and passed as the first argument to the
     * payment callback.
     */
    private String txnParams;
    private String responseData;
    private PayUAnalytics analytics;

    public JsCallbackBridge(Activity activity,PayUAnalytics payUAnalytics) {
        this.activity = activity;
        this.analytics = payUAnalytics;
    }


    /**
     * send error callback to java
     *
     * @param result error message
     */
    @JavascriptInterface
    public void onFailure(String result) {

        // Only the message is stored here. Whether success or failure is reported still depends on
        // the flag set by an earlier onPayu call.
        GPayLogger.logVerbose("Javascript onFailure Result " + result);
        this.responseData = result;
        finishAndNotify();
    }


    @JavascriptInterface
    public void onPayuFailure(String mTxnParams) {

        GPayLogger.logVerbose("Javascript onPayuFailure Result " + mTxnParams);
        // The outcome is recorded only while an activity is attached, but the timeout below starts
        // either way.
        if (activity != null) {
            logEvent("trxn_status_gpay_sdk","failure_transaction");
            success = false;
            txnParams = mTxnParams;
        }
        // Waits for a later onSuccess or onFailure. If neither arrives, the timer reports the
        // recorded outcome itself.
        startTimeout();

    }

    /**
     * send success callback to java
     *
     */
    @JavascriptInterface
    public void onSuccess() {

        GPayLogger.logVerbose("Javascript onSuccess ");
        // Delegates with an empty message, so responseData becomes "".
        onSuccess("");
    }

    /**
     * send success callback to java
     *
     */
    @JavascriptInterface
    public void onPayuSuccess(String mtxnParams) {

        GPayLogger.logVerbose("Javascript onPayuSuccess " + mtxnParams);
        this.success = true;
        logEvent("trxn_status_gpay_sdk","success_transaction");
        this.txnParams = mtxnParams;
        GPayLogger.logVerbose("onPayUSucess " + mtxnParams);
        startTimeout();
    }

    private void logEvent(String eventName,String status) {
        try {
            // Logging is skipped for a null or blank status or a closing activity. The status is
            // lowercased before the event JSON is built.
            if (status != null && !status.trim().equalsIgnoreCase("") && activity != null && !activity.isFinishing() && !activity.isDestroyed())
                analytics.log(GPayUtils.buildEventJson(activity.getApplicationContext(), eventName, status.toLowerCase(), null, null));
        } catch (Exception e) {
            // Analytics errors are caught here so that a logging failure does not interrupt the
            // result path.
            e.printStackTrace();
        }
    }

    /**
     * send success callback to java
     *
     * @param result success message
     */
    @JavascriptInterface
    public void onSuccess(String result) {

        GPayLogger.logVerbose("Javascript onSuccess " + result);
        this.responseData = result;
        finishAndNotify();

    }

    /**
     * send cancel callback to java
     *
     */
    @JavascriptInterface
    public void onCancel() {

        GPayLogger.logVerbose("Javascript onCancel ");
        onCancel("");

    }

    /**
     * send cancel callback to java
     *
     * @param result cancel message
     */
    @JavascriptInterface
    public void onCancel(final String result) {
        GPayLogger.logVerbose("Javascript onCancel " + result);
        // WebView calls JavaScript interface methods off the UI thread, so setting the result and
        // finishing are posted to the UI thread. The activity state is checked again inside
        // because it can change before the runnable runs.
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed())
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    if (activity != null && !activity.isFinishing()) {
                        Intent intent = new Intent();
                        // The caller receives RESULT_CANCELED with the message stored under the
                        // payu_network_result string key.
                        intent.putExtra(activity.getString(R.string.payu_network_result), result);
                        activity.setResult(Activity.RESULT_CANCELED, intent);
                        if(activity != null && !activity.isFinishing() && !activity.isDestroyed()) 
                            activity.finish();
                    }

                }

            });
    }


    /**
     * start a countdown for web action timeout
     */
    private void startTimeout() {
        // Runs for 100 * 1000 ms = 100 s with 1 s ticks. Ticks do nothing; only onFinish acts.
        timer = new CountDownTimer(100 * 1000, 1000) {

            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                if (activity != null && !activity.isFinishing())
                    activity.runOnUiThread(new Runnable() {
                        public void run() {
                            if (activity != null && !activity.isFinishing())
                                finishAndNotify();
                        }

                    });
            }
        }.start();

    }

    /**
     * finish the current activity and notify callback
     */
    private void finishAndNotify() {

        // Cancelling first stops a pending timeout from running this method again after the page
        // has already reported.
        if (timer != null) {
            timer.cancel();
        }
        if (activity != null && !activity.isFinishing())
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                        // For example, onPayuSuccess("a=1") followed by onSuccess("ok") calls
                        // onPaymentSuccess("a=1", "ok"), while onFailure("err") with no earlier
                        // onPayu call gives onPaymentFailure(null, "err").
                        if (success) {

                            if (GPayConfig.SINGLETON.getPayUGPayCallback() != null)
                                GPayConfig.SINGLETON.getPayUGPayCallback().onPaymentSuccess(txnParams, responseData);
                        } else {
                            if (GPayConfig.SINGLETON.getPayUGPayCallback() != null)
                                GPayConfig.SINGLETON.getPayUGPayCallback().onPaymentFailure(txnParams, responseData);
                        }
                        // The activity is finished only after the callback has run.
                        if (activity != null && !activity.isFinishing() && !activity.isDestroyed())
                            activity.finish();
                    }

                }

            });
    }
}
