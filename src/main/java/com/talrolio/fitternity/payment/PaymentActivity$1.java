package com.talrolio.fitternity.payment;

import android.content.Intent;
import android.view.View;

import com.talrolio.fitternity.payment.mobikwik.MobiKwikPaymentWebActivity;
import com.talrolio.fitternity.payment.mobikwik.MobikwikHelper;

class PaymentActivity$1 implements MobikwikHelper.Callback {
    final PaymentActivity this$0;

    PaymentActivity$1(PaymentActivity paymentactivity) {
        this$0 = paymentactivity;
    }

    public void onBalanceRetrieved(final String balance) {
        this$0.runOnUiThread(new Runnable() {
            public void run() {
                this$0.mobiKwikProgress.setVisibility(View.GONE);
                this$0.mobiKwikBalance.setText(balance);
                this$0.mobiKwikBalance.setVisibility(View.VISIBLE);
                this$0.mobiKwikLayout.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        this$0.mobikwikHelper.addMoneyAndDebit(Integer.parseInt(balance), 10, "Mx1234sdf");
                    }
                });
            }
        });
    }

    public void onAuthorizationSuccess() {
        this$0.mobikwikHelper.getBalance();
    }

    public void onBalanceRetrieveFailure() {
        this$0.runOnUiThread(new Runnable() {
            public void run() {
                this$0.mobiKwikProgress.setVisibility(View.GONE);
                this$0.mobiKwikBalance.setText("Link Account");
                this$0.mobiKwikBalance.setVisibility(View.VISIBLE);
            }
        });
    }

    public void onOtpGenerated() {
    }

    public void addMoneyUrlReceived(String url) {
        Intent intent = new Intent(this$0, MobiKwikPaymentWebActivity.class);
        intent.putExtra("CAMPAIGN_TITLE", "Acme Gym");
        intent.putExtra("CAMPAIGN_URL", url);
        this$0.startActivityForResult(intent, 9916);

    }

    public void failedDebit(String message) {

    }

    public void debitSuccessful() {

    }
}
