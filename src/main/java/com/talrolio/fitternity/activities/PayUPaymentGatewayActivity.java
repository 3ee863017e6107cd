package com.talrolio.fitternity.activities;

import android.content.Intent;
import android.os.Bundle;

import com.talrolio.fitternity.BuildConfig;
import com.talrolio.fitternity.models.booking.PaymentModel;
import com.talrolio.fitternity.payment.PaymentActivity;
import com.talrolio.fitternity.payment.Utils;
import com.talrolio.fitternity.utils.Constants;
import com.payu.india.Model.PaymentParams;
import com.payu.india.Model.PayuConfig;
import com.payu.india.Model.PayuHashes;
import com.payu.india.Payu.PayuConstants;

/**
 * Pays a temporary order ("txnid", "amount", "productInfo", customer in "paymentModel") through
 * PayU: builds the payment params and their hashes and opens the payment options. The caller
 * gets "payment_status" 1001 when the payment went through and 1002 when it did not.
 */
public class PayUPaymentGatewayActivity extends BaseActivity {

    private static final int PAYMENT_REQUEST = 100;
    public static final int PAYMENT_SUCCESS = 1001;
    public static final int PAYMENT_FAILURE = 1002;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) return;
        PaymentModel customer = getIntent().getParcelableExtra("paymentModel");

        PaymentParams paymentParams = new PaymentParams();
        paymentParams.setKey("YOUR_PAYU_MERCHANT_KEY");
        paymentParams.setTxnId(getIntent().getStringExtra("txnid"));
        paymentParams.setAmount(getIntent().getStringExtra("amount"));
        paymentParams.setProductInfo(getIntent().getStringExtra("productInfo"));
        if (customer != null) {
            paymentParams.setFirstName(customer.getCustomer_name());
            paymentParams.setEmail(customer.getCustomer_email());
            paymentParams.setPhone(customer.getCustomer_phone());
        }
        paymentParams.setSurl(Constants.server(BuildConfig.SUCCESS_URL));
        paymentParams.setFurl(Constants.server(BuildConfig.FAILED_URL));
        paymentParams.setUdf1("");
        paymentParams.setUdf2("");
        paymentParams.setUdf3("");
        paymentParams.setUdf4("");
        paymentParams.setUdf5("");
        PayuHashes payuHashes = Utils.generateHashFromSDK(paymentParams, "YOUR_PAYU_SALT");
        paymentParams.setHash(payuHashes.getPaymentHash());

        PayuConfig payuConfig = new PayuConfig();
        payuConfig.setEnvironment(Constants.isInProduction ? PayuConstants.PRODUCTION_ENV : PayuConstants.STAGING_ENV);

        Intent intent = new Intent(this, PaymentActivity.class);
        intent.putExtra("payment_params", paymentParams);
        intent.putExtra("payu_hashes", payuHashes);
        intent.putExtra("payuConfig", payuConfig);
        startActivityForResult(intent, PAYMENT_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PAYMENT_REQUEST) {
            Intent result = data == null ? new Intent() : new Intent(data);
            result.putExtra("payment_status", resultCode == RESULT_OK ? PAYMENT_SUCCESS : PAYMENT_FAILURE);
            setResult(resultCode, result);
            finish();
        }
    }
}
