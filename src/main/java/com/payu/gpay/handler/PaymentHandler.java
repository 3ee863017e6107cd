package com.payu.gpay.handler;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.payu.gpay.PayuVerifyParams;
import com.payu.gpay.util.GPayConfig;
import com.payu.gpay.util.GPayLogger;
import com.payu.gpay.util.GPayUtils;
import com.payu.payuanalytics.analytics.PayUAnalytics;
import com.payu.socketverification.bean.PayUNetworkAsyncTaskData;
import com.payu.socketverification.core.PayUNetworkAsyncTask;
import com.payu.socketverification.interfaces.PayuNetworkAsyncTaskInterface;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentHandler implements PayuNetworkAsyncTaskInterface {
    /**
     * Held weakly and replaced by startUpiPayment and verifyTransaction. Every use checks that it
     * is still present and alive.
     */
    private WeakReference<Activity> activityRef;
    /**
     * Query-string parameters supplied at construction. Their key and txnid values are read for
     * analytics events.
     */
    private String txnParams;
    private PayUAnalytics analytics;

    public PaymentHandler(Activity activity, String txnParams) {
        this.activityRef = new WeakReference<>(activity);
        this.txnParams = txnParams;
        // The activity is dereferenced at once, so the constructor needs a non-null activity.
        // Analytics uses the "local_cache_analytics" cache name.
        analytics = PayUAnalytics.getInstance(activityRef.get().getApplicationContext(), "local_cache_analytics");
    }

    // Method to start upi intent
    public void startUpiPayment(String mPath, String txnid, Activity activity) {

        this.activityRef = new WeakReference<>(activity);
        Intent intent = new Intent();
        StringBuilder upiUri = new StringBuilder();


        // Restricts the intent to a single app package, so the UPI link opens only there and not
        // in any other UPI handler.
        intent.setPackage("com.google.android.apps.nbu.paisa.user");

        if (mPath != null) {
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(mPath);

                // If any of the four keys is missing, the method returns without launching
                // anything or calling the callback.
                if ((!jsonObject.has("merchantVpa")) || (!jsonObject.has("merchantName")) || (!jsonObject.has("amount")) || (!jsonObject.has("referenceId"))) {
                    return;
                }
                GPayLogger.logVerbose("JSON: " + jsonObject);


                upiUri.append("upi://pay?pa=");
                // Uri.encode leaves "@" unescaped, so a VPA such as shop@bank stays intact while
                // other characters are percent-encoded; for example the name "A B" becomes
                // "A%20B".
                upiUri.append(Uri.encode(jsonObject.getString("merchantVpa"), "@"));
                upiUri.append("&pn=");
                upiUri.append(Uri.encode(jsonObject.getString("merchantName"), "@"));
                upiUri.append("&am=");
                upiUri.append(Uri.encode(jsonObject.getString("amount"), "@"));
                upiUri.append("&tr=");
                upiUri.append(Uri.encode(jsonObject.getString("referenceId"), "@"));

                // The txnid argument is parsed as a query string: "key=k&txnid=T1" yields tid=T1.
                // When it has no txnid entry, the intent is never launched.
                HashMap<String, String> postDataMap = GPayUtils.parseQueryString(txnid);
                if (postDataMap.containsKey("txnid")) {
                    GPayLogger.logVerbose("Transaction Id: " + postDataMap.get("txnid"));

                    // Appended as-is, unlike the encoded fields above.
                    upiUri.append("&tid=" + postDataMap.get("txnid"));


                    GPayLogger.logVerbose("Path >> " + upiUri);

                    Uri uri = Uri.parse(String.valueOf(upiUri));
                    intent.setData(uri);


                    if (activityRef != null && activityRef.get() != null && !activityRef.get().isFinishing() && !activityRef.get().isDestroyed()) {
                        // The activity receives the app's result in onActivityResult under request
                        // code 103.
                        activityRef.get().startActivityForResult(intent, 103);
                    }
                }

            } catch (JSONException e) {
                // Malformed JSON is only logged, and nothing is launched.
                e.printStackTrace();
            }
        }


    }

    // Method to verify transaction status with the server
    public void verifyTransaction(String nextAction, String failureReason, Activity activity, PayuVerifyParams payuVerifyParams) {
        this.activityRef = new WeakReference<>(activity);

        // This dialog is dismissed when the VERIFY response arrives.
        GPayUtils.showProgressDialog(activityRef.get(), GPayConfig.SINGLETON.getPayUCustomDialogView());

        String action = null;

        // nextAction must be non-null. Matching ignores case, and any value other than cancel or
        // fail maps to finish; for example "SUCCESS" gives action=finish.
        if (nextAction.equalsIgnoreCase("cancel")) {
            action = "cancelTxn";
        } else if (nextAction.equalsIgnoreCase("fail")) {
            action = "failTxn";
        } else {
            action = "finish";
        }

        // failureReason is appended percent-encoded, e.g. ("fail", "timeout") gives
        // "action=failTxn&failureReason=timeout". A null reason becomes the text "null".
        postData = "action=" + action + "&failureReason=" + Uri.encode(String.valueOf(failureReason));


        PayUNetworkAsyncTaskData payUNetworkAsyncTaskData = new PayUNetworkAsyncTaskData();
        payUNetworkAsyncTaskData.setHttpMethod("POST");
        payUNetworkAsyncTaskData.setPostData(String.valueOf(postData));
        payUNetworkAsyncTaskData.setHttpMethod("POST");
        GPayLogger.logVerbose("Class Name: " + getClass().getCanonicalName() + "Verify Url " + payuVerifyParams.getVerifyUrl());
        GPayLogger.logVerbose("Class Name: " + getClass().getCanonicalName() + "Verify Postdata " + postData);
        payUNetworkAsyncTaskData.setUrl(payuVerifyParams.getVerifyUrl());

        // The "VERIFY" tag comes back as asyncType and routes the reply to the matching case. The
        // thread-pool executor runs the request off the calling thread.
        PayUNetworkAsyncTask payUNetworkHandlerTask = new PayUNetworkAsyncTask(this, "VERIFY");
        payUNetworkHandlerTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, payUNetworkAsyncTaskData);
    }

    /**
     * Request body built by verifyTransaction and used there to set up and log the network task.
     */
    private String postData;

    @Override
    public void onPayuNetworkAsyncTaskResponse(String response, String asyncType) {
        switch (asyncType) {
            case "VERIFY":


                // Dismissed first, before any outcome handling.
                GPayUtils.dismissProgressDialog(activityRef.get());

                if (!TextUtils.isEmpty(response)) {
                    // The reply arrives Base64-encoded. The decoded text is both parsed for a
                    // status and passed to the callback.
                    response = GPayUtils.decodeBase64(response);
                    GPayLogger.logVerbose(response);

                    // Only a status of "failure", in any case, counts as failure. Every other
                    // status reaches onPaymentSuccess.
                    if (GPayUtils.getTransactionStatus(response).equalsIgnoreCase("failure")) {
                        GPayLogger.logVerbose("Status Failure PaymentHandler upisdk ");
                        if (activityRef != null && activityRef.get() != null && !activityRef.get().isFinishing() && !activityRef.get().isDestroyed()) {
                            // The key and txnid are reparsed from the constructor's txnParams.
                            // Logging is skipped if the activity is gone, but the callback still
                            // runs.
                            analytics.log(GPayUtils.buildEventJson(activityRef.get().getApplicationContext(), "trxn_status_gpay_sdk", "failure_transaction", GPayUtils.parseQueryString(txnParams).get("key"), GPayUtils.parseQueryString(txnParams).get("txnid")));
                        }

                        if (GPayConfig.SINGLETON.getPayUGPayCallback() != null) {
                            GPayConfig.SINGLETON.getPayUGPayCallback().onPaymentFailure(response, null);
                        }

                    } else {

                        if (activityRef != null && activityRef.get() != null && !activityRef.get().isFinishing() && !activityRef.get().isDestroyed()) {
                            analytics.log(GPayUtils.buildEventJson(activityRef.get().getApplicationContext(), "trxn_status_gpay_sdk", "success_transaction", GPayUtils.parseQueryString(txnParams).get("key"), GPayUtils.parseQueryString(txnParams).get("txnid")));
                        }
                        if (GPayConfig.SINGLETON.getPayUGPayCallback() != null) {
                            GPayConfig.SINGLETON.getPayUGPayCallback().onPaymentSuccess(response, null);
                        }
                    }

                } else {
                    // An empty or null reply counts as failure. With no payload, the callback
                    // receives nulls.
                    if (activityRef != null && activityRef.get() != null && !activityRef.get().isFinishing() && !activityRef.get().isDestroyed()) {
                        analytics.log(GPayUtils.buildEventJson(activityRef.get().getApplicationContext(), "trxn_status_gpay_sdk", "failure_transaction", GPayUtils.parseQueryString(txnParams).get("key"), GPayUtils.parseQueryString(txnParams).get("txnid")));
                    }

                    GPayLogger.logVerbose("Status Failure else PaymentHandler upisdk ");
                    if (GPayConfig.SINGLETON.getPayUGPayCallback() != null) {
                        GPayConfig.SINGLETON.getPayUGPayCallback().onPaymentFailure(null, null);
                    }
                }

                // In both branches the activity is finished only after the callback.
                if(activityRef != null && activityRef.get() != null && !activityRef.get().isFinishing() && !activityRef.get().isDestroyed()) {
                    activityRef.get().finish();
                }

                // Other asyncType values match no case, so nothing happens for them and the dialog
                // is not dismissed.
                break;
        }

    }
}
