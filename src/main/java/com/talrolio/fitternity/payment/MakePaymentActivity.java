package com.talrolio.fitternity.payment;

import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.payu.custombrowser.CustomBrowser;
import com.payu.custombrowser.bean.CustomBrowserConfig;
import com.payu.india.Model.PayuConfig;
import com.payu.india.Payu.PayuConstants;

/**
 * Posts the PayU payment data packed in the "payuConfig" extra through the PayU custom browser.
 * MakePaymentActivity$1 hands the outcome back to the caller: RESULT_OK with cb_result and
 * cb_payu_response on success, RESULT_CANCELED on failure.
 */
public class MakePaymentActivity extends AppCompatActivity {

    PayuConfig payuConfig;
    String merchantKey;
    String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        payuConfig = getIntent().getParcelableExtra("payuConfig");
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
        new CustomBrowser().addCustomBrowser(this, config, new MakePaymentActivity$1(this));
    }

    /**
     * Reads one field of the url-encoded post data, e.g. "key" of "key=abc&txnid=12".
     */
    private String getPostParam(String name) {
        return Uri.parse("?" + payuConfig.getData()).getQueryParameter(name);
    }
}
