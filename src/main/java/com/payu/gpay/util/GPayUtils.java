/*
 * Static helpers for the payment flow: they parse query strings and JSON responses, check UPI
 * support and app installation, build analytics JSON, drive one shared progress dialog and load
 * endpoint URLs from manifest meta-data into GPayConfig. The progress dialog is a single static
 * instance. showProgressDialog creates it lazily and dismissProgressDialog clears it, so a show
 * after a dismiss builds a new one. The event JSON and the device JSON both stamp the same SDK
 * version string, plus the optional version fields read from GPay's static fields.
 */
package com.payu.gpay.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.View;

import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;
import com.payu.gpay.GPay;
import com.payu.gpay.R;
import com.payu.payuanalytics.analytics.PayUDeviceAnalytics;
import com.payu.socketverification.widgets.PayUProgressDialog;

import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.StringTokenizer;

import org.json.JSONException;
import org.json.JSONObject;

public class GPayUtils {
    /**
     * Shared by all callers; null until showProgressDialog creates it, and reset to null by every
     * dismissProgressDialog call.
     */
    private static PayUProgressDialog progressDialog;

    /**
     * Splits on '&', then on '='. Values are not URL-decoded, later duplicates overwrite earlier
     * ones, and null input gives an empty map. Example: "a=1&b&a=3" gives {a=3, b=""}.
     */
    public static HashMap<String, String> parseQueryString(String queryString) {
        HashMap<String, String> queryParams = new HashMap<>();
        String[] nameValuePair;
        if (queryString != null) {

            // split the query on '&' into name=value pairs
            StringTokenizer tokenizer = new StringTokenizer(
                    queryString, "&");

            GPayLogger.logVerbose("Tokens count " + tokenizer.countTokens());
            while (tokenizer.hasMoreTokens()) {
                String token = tokenizer.nextToken();

                // String.split drops trailing empty parts, so both "b" and "b=" give one element
                // and map to "". For "x=1=2", only "1" is kept as the value.
                nameValuePair = token.split("=");
                if (nameValuePair != null && nameValuePair.length > 0) {
                    String name = nameValuePair[0];
                    if (name != null) {
                        String value = nameValuePair.length > 1 ? nameValuePair[1] : "";
                        queryParams.put(name, value);
                    }
                }
            }
        }

        return queryParams;
    }

    /**
     * Decodes with Base64.DEFAULT and builds the text with the platform default charset. Malformed
     * Base64 returns null instead of throwing.
     */
    public static String decodeBase64(String detailedTransVerificationResult) {
        try {
            byte[] data = Base64.decode(detailedTransVerificationResult, Base64.DEFAULT);
            detailedTransVerificationResult = new String(data);
        } catch (IllegalArgumentException pae) {
            return null;
        }
        return detailedTransVerificationResult;
    }

    /**
     * Reads result.status, so {"result":{"status":"success"}} returns "success". Empty input,
     * malformed JSON, a non-object result or a missing key all fall through to "failure".
     */
    public static String getTransactionStatus(String response) {
        if (!TextUtils.isEmpty(response)) {
            try {
                JSONObject jsonResponse = new JSONObject(response);
                if (jsonResponse.has("result")) {
                    JSONObject resultObject = jsonResponse.getJSONObject("result");
                    if (resultObject.has("Status".toLowerCase())) {
                        return resultObject.getString("Status".toLowerCase());
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return "failure";
    }

    /**
     * With a null listener, only the themed builder is returned: the title, message and both
     * buttons are skipped. Otherwise each non-null text is applied, and both buttons share the one
     * listener, which tells them apart by its which argument.
     */
    public static AlertDialog.Builder createDialogBuilder(Activity currentActivity, DialogInterface.OnClickListener clickListener, String positiveText, String negativeText, String title, String message) {
        // create a Dialog component
        AlertDialog.Builder builder = new AlertDialog.Builder(currentActivity, R.style.payu_network_dialog);
        if (clickListener != null) {
            if (title != null) {
                builder.setTitle(title);
            }

            if (message != null) {
                builder.setMessage(message);
            }

            if (positiveText != null) {
                builder.setPositiveButton(positiveText, clickListener);
            }

            if (negativeText != null) {
                builder.setNegativeButton(negativeText, clickListener);
            }
        }

        return builder;
    }

    /**
     * Builds the analytics event payload. eventValue is URL-encoded as UTF-8, and the two optional
     * version fields are added only when they are non-empty. Any exception along the way returns
     * "{}" instead of a partial payload.
     */
    public static String buildEventJson(Context context, String eventKey, String eventValue, String merchantKey, String transactionId) {
        JSONObject eventJson = new JSONObject();
        try {
            eventJson.put("txnid", transactionId);
            eventJson.put("merchant_key", merchantKey);
            eventJson.put("event_key", eventKey);
            eventJson.put("event_value", URLEncoder.encode(eventValue, "UTF-8"));
            eventJson.put("package_name", context.getPackageName());
            eventJson.put("ts", getTimestamp());
            eventJson.put("gpay_sdk_version", "1.1.4");

            if (!TextUtils.isEmpty(GPay.cb_version_name)) {
                eventJson.put("cb_version_name", GPay.cb_version_name);
            }

            if (!TextUtils.isEmpty(GPay.upi_sdk_version)) {
                eventJson.put("upi_sdk_version", GPay.upi_sdk_version + "");
            }

            eventJson.put("application_version", getAppVersionName(context));
            return JSONObjectInstrumentation.toString(eventJson);
        } catch (Exception e) {
            e.printStackTrace();
            return "{}";
        }
    }

    /**
     * A new SimpleDateFormat is made on each call, in the device's default time zone and locale.
     * Any exception returns an empty string.
     */
    public static String getTimestamp() {

        try {
            Date curdate = new Date(System.currentTimeMillis()); //get current date time with Date()
            SimpleDateFormat format = new SimpleDateFormat(
                    "yyyy-MM-dd HH:mm:ss");
            return format.format(curdate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Looks up the host app's own package. If the lookup fails, an empty string is returned.
     */
    private static String getAppVersionName(Context context) {
        PackageInfo packageInfo;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
            return packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * Returns densityDpi as text, for example "480", which logDeviceInfo stores under the
     * "resolution" key.
     */
    private static String getScreenDensity(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay()
                .getMetrics(metrics);

        return metrics.densityDpi + "";

    }

    /**
     * True only when the nested path ibiboCodes.upi.TEZ exists, for example in
     * {"ibiboCodes":{"upi":{"TEZ":{}}}}. Only the presence of the key is checked, not its value. A
     * missing level, a non-object level or malformed JSON all give false.
     */
    public static boolean isTezSupported(String stringResponse) {
        try {

            GPayLogger.logVerbose("Json response "+ stringResponse);
            JSONObject postServiceResponse = new JSONObject(stringResponse);
            if (postServiceResponse.has("ibiboCodes")) {

                JSONObject ibiboCodesJSONObject = postServiceResponse.getJSONObject("ibiboCodes");

                if (ibiboCodesJSONObject.has("upi")) {
                    JSONObject upiJSONObject = ibiboCodesJSONObject.getJSONObject("upi");
                    if (upiJSONObject.has("TEZ".toUpperCase())) {
                        return true;
                    }
                }
            }
        } catch (JSONException ignored) {

        }

        return false;
    }

    /**
     * Counts the package as installed when PackageManager returns info for it. Releases before
     * KITKAT always report false without looking.
     */
    public static boolean isPaisaAppInstalled(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            try {
                context.getPackageManager().getPackageInfo("com.google.android.apps.nbu.paisa.user", 0);
                return true;
            } catch (PackageManager.NameNotFoundException ignored) {
                return false;
            }
        }

        return false;
    }

    /**
     * Does nothing unless the activity is alive. The dialog is built once and reused until
     * dismissProgressDialog clears it, so a custom view passed while an instance exists is
     * ignored. Without a custom view, the default settings are reapplied on every show.
     */
    public static void showProgressDialog(Activity currentActivity, View payUCustomDialogView) {
        if (currentActivity != null && !currentActivity.isFinishing() && !currentActivity.isDestroyed()) {
            if (progressDialog == null) {
                progressDialog = new PayUProgressDialog(currentActivity, payUCustomDialogView);
            }
            if (payUCustomDialogView == null) {
                progressDialog.setPayUDialogSettings(currentActivity);
            }
            // The dialog cannot be cancelled by the user, so it stays up until
            // dismissProgressDialog is called.
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
    }

    /**
     * Dismisses only when the dialog is showing and the activity is alive, but always drops the
     * reference. The next show therefore builds a fresh dialog even if this one was left
     * undismissed.
     */
    public static void dismissProgressDialog(Activity currentActivity) {
        if (progressDialog != null && progressDialog.isShowing() && currentActivity != null && !currentActivity.isFinishing() && !currentActivity.isDestroyed()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }

    /**
     * currentActivityRef itself must be non-null. Nothing is logged when the referenced activity
     * is gone, destroyed or finishing. Any exception while building or sending is printed and
     * dropped.
     */
    public static void logDeviceInfo(String merchantKey, WeakReference<Activity> currentActivityRef, String transactionId) {
        if (currentActivityRef.get() != null && !currentActivityRef.get().isDestroyed() && !currentActivityRef.get().isFinishing()) {
            JSONObject deviceInfoJson = new JSONObject();

            try {
                deviceInfoJson.put("txnid", transactionId);
                deviceInfoJson.put("merchant_key", merchantKey);
                deviceInfoJson.put("os_version", Build.VERSION.SDK_INT + "");
                deviceInfoJson.put("resolution", getScreenDensity(currentActivityRef.get()));
                deviceInfoJson.put("device_manufacturer", Build.MANUFACTURER);
                deviceInfoJson.put("device_model", Build.MODEL);
                if (!TextUtils.isEmpty(GPay.upi_sdk_version)) {
                    deviceInfoJson.put("upi_sdk_version", GPay.upi_sdk_version);
                }
                deviceInfoJson.put("gpay_sdk_version", "1.1.4");

                if (!TextUtils.isEmpty(GPay.cb_version_name)) {
                    deviceInfoJson.put("cb_version_name", GPay.cb_version_name);
                }

                deviceInfoJson.put("package_name", currentActivityRef.get().getPackageName());

                // Given the application context rather than the activity, with the cache name
                // cb_local_cache_device.
                PayUDeviceAnalytics payUDeviceAnalytics = new PayUDeviceAnalytics(currentActivityRef.get().getApplicationContext(), "cb_local_cache_device");
                payUDeviceAnalytics.log(JSONObjectInstrumentation.toString(deviceInfoJson));

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Stores both endpoint URLs in GPayConfig, so it has to run before they are read. Until then,
     * webServiceUrl is empty and postUrl is null.
     */
    public static void loadUrlsFromMetadata(Activity context) {
        try {
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaDataBundle = applicationInfo.metaData;
            if (metaDataBundle == null) {
                // no meta-data in the manifest: fall back to the defaults
                metaDataBundle = new Bundle();
            }
            String webServiceUrl = metaDataBundle.getString("payu_web_service_url", "https://info.gateway.example") + "/merchant/postservice.php?form=2";
            String postUrl = metaDataBundle.getString("payu_post_url", "https://secure.gateway.example") + "/_payment";
            GPayConfig.SINGLETON.setWebServiceUrl(webServiceUrl);
            GPayConfig.SINGLETON.setPostUrl(postUrl);
        } catch (PackageManager.NameNotFoundException e) {
            GPayLogger.logVerbose("Exception metadata " + e.getMessage());
            e.printStackTrace();
        }
    }
}
