/*
 * Lets the user pick a bank from the list the payment screen hands over, then starts a net banking
 * payment through that bank. onCreate copies the banks into a field and shows their names in the
 * same order, so a tapped position maps straight back to its PaymentDetails. pay builds PayU post
 * data in "NB" mode for that bank and opens MakePaymentActivity. That result is forwarded and ends
 * this screen. Back always asks before leaving.
 */
package com.talrolio.fitternity.payment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.talrolio.fitternity.R;
import com.payu.india.Model.PaymentDetails;
import com.payu.india.Model.PaymentParams;
import com.payu.india.Model.PayuConfig;
import com.payu.india.PostParams.PaymentPostParams;
import com.payu.paymentparamhelper.PostData;

import java.util.ArrayList;

/**
 * Lists every net banking bank of the "netbanking" extra; a tap pays through that bank in
 * MakePaymentActivity and its result goes back to the caller unchanged. Back asks before
 * cancelling (KeepPaymentClickListener keeps the payment, CancelPaymentClickListener cancels it).
 */
public class NetBankingActivity extends AppCompatActivity {

    private static final int PAYMENT_REQUEST = 100;

    private PaymentParams paymentParams;
    private PayuConfig payuConfig;
    /**
     * Filled once in onCreate. The names are built from it in the same order, so list positions
     * index it directly.
     */
    private final ArrayList<PaymentDetails> banks = new ArrayList<>();

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_net_banking);
        paymentParams = getIntent().getParcelableExtra("payment_params");
        payuConfig = getIntent().getParcelableExtra("payuConfig");
        // PaymentActivity puts an ArrayList here, possibly empty, which is why onCreate suppresses
        // the unchecked cast.
        ArrayList<PaymentDetails> netBanks = (ArrayList<PaymentDetails>) getIntent().getSerializableExtra("netbanking");
        // A missing extra leaves the bank list empty instead of failing.
        if (netBanks != null) banks.addAll(netBanks);

        ArrayList<String> names = new ArrayList<>();
        for (PaymentDetails bank : banks) names.add(bank.getBankName());
        ListView bankList = findViewById(R.id.bankList);
        bankList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        bankList.setOnItemClickListener((parent, view, position, id) -> pay(banks.get(position)));
    }

    private void pay(PaymentDetails bank) {
        // The bank code goes onto the shared PaymentParams before the post data is built, so the
        // "NB" body is made for the tapped bank. A later tap on another bank overwrites it.
        paymentParams.setBankCode(bank.getBankCode());
        try {
            PostData postData = new PaymentPostParams(paymentParams, "NB").getPaymentPostParams();
            // Code 0 means the params produced a post body. Any other code carries error text in
            // getResult, which is shown as a toast while the screen stays open.
            if (postData.getCode() == 0) {
                // The body is stored in the PayuConfig that travels to MakePaymentActivity,
                // replacing the data from any earlier attempt.
                payuConfig.setData(postData.getResult());
                Intent intent = new Intent(this, MakePaymentActivity.class);
                intent.putExtra("payuConfig", payuConfig);
                startActivityForResult(intent, PAYMENT_REQUEST);
            } else {
                Toast.makeText(this, postData.getResult(), Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            // An exception while building the post data is only logged: nothing is shown and no
            // payment starts.
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PAYMENT_REQUEST) {
            // The payment screen's result code and data go up unchanged, and this screen closes.
            setResult(resultCode, data);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        new AlertDialog.Builder(this)
                .setMessage("Do you want to cancel this transaction?")
                .setNegativeButton("No", new KeepPaymentClickListener(this))
                .setPositiveButton("Yes", new CancelPaymentClickListener(this))
                .show();
    }

    static class KeepPaymentClickListener implements DialogInterface.OnClickListener {
        final NetBankingActivity activity;

        KeepPaymentClickListener(NetBankingActivity activity) {
            this.activity = activity;
        }

        /**
         * "No" returns at once and the dialog closes, keeping the user on the bank list.
         */
        public void onClick(DialogInterface dialog, int which) {
            return;
        }
    }

    static class CancelPaymentClickListener implements DialogInterface.OnClickListener {
        final NetBankingActivity activity;

        CancelPaymentClickListener(NetBankingActivity activity) {
            this.activity = activity;
        }

        public void onClick(DialogInterface dialog, int which) {
            // "Yes" reports RESULT_CANCELED with no data and closes only this screen.
            activity.setResult(Activity.RESULT_CANCELED);
            activity.finish();
        }
    }
}
