package com.talrolio.fitternity.payment;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.Toast;

import com.talrolio.fitternity.R;
import com.payu.custombrowser.Bank;
import com.payu.custombrowser.PayUCustomBrowserCallback;
import com.payu.custombrowser.PayUWebChromeClient;
import com.payu.custombrowser.PayUWebViewClient;

class MakePaymentActivity$1 extends PayUCustomBrowserCallback {
    final MakePaymentActivity this$0;

    MakePaymentActivity$1(MakePaymentActivity makepaymentactivity) {
        this$0 = makepaymentactivity;
    }

    public void onPaymentFailure(String response, String result) {
        Intent intent = new Intent();
        intent.putExtra(this$0.getString(R.string.cb_result), result);
        intent.putExtra(this$0.getString(R.string.cb_payu_response), response);
        this$0.setResult(0, intent);
        this$0.finish();
        return;
    }

    public void onCBErrorReceived(int code, String errormsg) {
        this$0.finish();
        Toast.makeText(this$0, errormsg, Toast.LENGTH_SHORT).show();
        return;
    }

    public void onPaymentSuccess(String response, String result) {
        Intent intent = new Intent();
        intent.putExtra(this$0.getString(R.string.cb_result), result);
        intent.putExtra(this$0.getString(R.string.cb_payu_response), response);
        this$0.setResult(-1, intent);
        this$0.finish();
        return;
    }

    public void onPaymentTerminate() {
        return;
    }

    public void onBackApprove() {
        this$0.finish();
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

    public void setCBProperties(WebView webview, Bank bank) {
        webview.setWebChromeClient(new PayUWebChromeClient(bank));
        webview.setWebViewClient(new PayUWebViewClient(bank, this$0.merchantKey));
        webview.postUrl(this$0.url, this$0.payuConfig.getData().getBytes());
        return;
    }
}
