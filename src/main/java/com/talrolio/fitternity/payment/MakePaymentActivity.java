/*
 * Runs one PayU payment inside PayU's custom browser and turns the browser's callbacks into this
 * activity's result. onCreate needs a PayuConfig whose data is the url-encoded post body. It picks
 * the payment URL by environment, pulls "key" and "txnid" out of that body and starts the browser.
 * The browser later calls setCBProperties, which posts the same body to the chosen URL. The
 * success and failure callbacks pack PayU's response and result into the intent returned to the
 * caller.
 */
package com.talrolio.fitternity.payment;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.talrolio.fitternity.R;
import com.payu.custombrowser.Bank;
import com.payu.custombrowser.CustomBrowser;
import com.payu.custombrowser.PayUCustomBrowserCallback;
import com.payu.custombrowser.PayUWebChromeClient;
import com.payu.custombrowser.PayUWebViewClient;
import com.payu.custombrowser.bean.CustomBrowserConfig;
import com.payu.india.Model.PayuConfig;
import com.payu.india.Payu.PayuConstants;

/**
 * Posts the PayU payment data packed in the "payuConfig" extra through the PayU custom browser.
 * PaymentBrowserCallback hands the outcome back to the caller: RESULT_OK with cb_result and
 * cb_payu_response on success, RESULT_CANCELED on failure.
 */
public class MakePaymentActivity extends AppCompatActivity {

    PayuConfig payuConfig;
    /**
     * Set in onCreate before the browser starts. PaymentBrowserCallback reads merchantKey, url and
     * payuConfig when the web view is set up, so they must be filled first.
     */
    String merchantKey;
    String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        payuConfig = getIntent().getParcelableExtra("payuConfig");
        // With no config or no post data there is nothing to send, so the caller gets
        // RESULT_CANCELED with no data at once.
        if (payuConfig == null || payuConfig.getData() == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        // environment 0 is production, anything else the PayU test server
        url = payuConfig.getEnvironment() == PayuConstants.PRODUCTION_ENV
                ? PayuConstants.PRODUCTION_PAYMENT_URL : PayuConstants.TEST_PAYMENT_URL;
        merchantKey = getPostParam("key");

        CustomBrowserConfig config = new CustomBrowserConfig(merchantKey, getPostParam("txnid"));
        config.setPostURL(url);
        config.setPayuPostData(payuConfig.getData());
        new CustomBrowser().addCustomBrowser(this, config, new PaymentBrowserCallback(this));
    }

    /**
     * Reads one field of the url-encoded post data, e.g. "key" of "key=abc&txnid=12".
     */
    private String getPostParam(String name) {
        // The body has no leading "?", so one is added to make Uri parse the body as a query. A
        // missing field gives null, and values come back URL-decoded.
        return Uri.parse("?" + payuConfig.getData()).getQueryParameter(name);
    }

    static class PaymentBrowserCallback extends PayUCustomBrowserCallback {
        final MakePaymentActivity activity;

        PaymentBrowserCallback(MakePaymentActivity activity) {
            this.activity = activity;
        }

        /**
         * Failure uses the same extra keys as success, so the caller can read PayU's reply either
         * way and tell the two apart by result code.
         */
        public void onPaymentFailure(String response, String result) {
            Intent intent = new Intent();
            intent.putExtra(activity.getString(R.string.cb_result), result);
            intent.putExtra(activity.getString(R.string.cb_payu_response), response);
            activity.setResult(RESULT_CANCELED, intent);
            activity.finish();
            return;
        }

        /**
         * An error inside the browser closes the screen without calling setResult, so the caller
         * receives RESULT_CANCELED and no data.
         */
        public void onCBErrorReceived(int code, String errormsg) {
            activity.finish();
            Toast.makeText(activity, errormsg, Toast.LENGTH_SHORT).show();
            return;
        }

        public void onPaymentSuccess(String response, String result) {
            Intent intent = new Intent();
            intent.putExtra(activity.getString(R.string.cb_result), result);
            intent.putExtra(activity.getString(R.string.cb_payu_response), response);
            activity.setResult(RESULT_OK, intent);
            activity.finish();
            return;
        }

        /**
         * Termination alone sets no result and leaves the screen open.
         */
        public void onPaymentTerminate() {
            return;
        }

        /**
         * Confirming back closes with no result set, which the caller receives as RESULT_CANCELED
         * without data.
         */
        public void onBackApprove() {
            activity.finish();
            return;
        }

        public void onBackButton(AlertDialog.Builder builder) {
            super.onBackButton(builder);
            return;
        }

        public void onBackDismiss() {
            super.onBackDismiss();
            return;
        }

        /**
         * The custom browser calls this with its web view, and the page load happens here: the
         * stored body is posted to the URL chosen in onCreate. getBytes() uses the platform
         * default charset, which is UTF-8 on Android.
         */
        public void setCBProperties(WebView webview, Bank bank) {
            webview.setWebChromeClient(new PayUWebChromeClient(bank));
            webview.setWebViewClient(new PayUWebViewClient(bank, activity.merchantKey));
            webview.postUrl(activity.url, activity.payuConfig.getData().getBytes());
            return;
        }
    }
}
