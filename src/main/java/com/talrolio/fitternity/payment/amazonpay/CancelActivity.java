package com.talrolio.fitternity.payment.amazonpay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.talrolio.fitternity.ui.NewPayment;

/**
 * Target of the cancel intent given to Amazon Pay's charge: hands what Amazon Pay reports (an
 * error or the charge response, in the extras) back to the NewPayment screen underneath through
 * onNewIntent, and closes.
 */
public class CancelActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(this, NewPayment.class);
        if (getIntent().getExtras() != null) intent.putExtras(getIntent().getExtras());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }
}
