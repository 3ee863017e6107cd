/*
 * Offers the payment methods for one order and runs whichever one the user picks. onCreate reads
 * the PayU params, config and hashes, builds option rows from the PaymentOptions switches, starts
 * a wallet balance lookup and asks PayU for payment related details, which only feed the net
 * banking list. A tapped row opens card entry, the net banking list or the EMI list with the
 * params and config. The other rows build post data here and go straight to MakePaymentActivity.
 * All of these return through PAYMENT_REQUEST, while the wallet add-money page returns through
 * MOBIKWIK and leads to a debit.
 */
package com.talrolio.fitternity.payment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrolio.fitternity.R;
import com.talrolio.fitternity.models.ModelToBook;
import com.talrolio.fitternity.payment.adapters.PaymentOptionsAdapter;
import com.talrolio.fitternity.payment.mobikwik.MobiKwikPaymentWebActivity;
import com.talrolio.fitternity.payment.mobikwik.MobikwikHelper;
import com.talrolio.fitternity.payment.models.PaymentOptionModel;
import com.google.gson.Gson;
import com.payu.india.Interfaces.PaymentRelatedDetailsListener;
import com.payu.india.Model.MerchantWebService;
import com.payu.india.Model.PaymentParams;
import com.payu.india.Model.PayuConfig;
import com.payu.india.Model.PayuHashes;
import com.payu.india.Model.PayuResponse;
import com.payu.india.Payu.Payu;
import com.payu.india.PostParams.MerchantWebServicePostParams;
import com.payu.india.PostParams.PaymentPostParams;
import com.payu.india.Tasks.GetPaymentRelatedDetailsTask;
import com.payu.paymentparamhelper.PostData;

import java.util.ArrayList;
import java.util.List;

/**
 * Payment screen used when the order carries no payment options (NewPayment serves the rest):
 * the PayU options switched on in PaymentOptions, each opening its own screen, and the MobiKwik
 * wallet row driven by MobikwikCallback. A payment's result goes back to the caller, with
 * ORDER_ID on success.
 */
public class PaymentActivity extends AppCompatActivity implements PaymentOptionsAdapter.OnRecyclerItemClickListener,
        PaymentRelatedDetailsListener {

    /**
     * The two request codes keep PayU results and wallet add-money results apart in
     * onActivityResult.
     */
    private static final int PAYMENT_REQUEST = 100;
    private static final int MOBIKWIK = 9916;

    /**
     * Package-private so MobikwikCallback can update the wallet row.
     */
    View mobiKwikLayout;
    ProgressBar mobiKwikProgress;
    TextView mobiKwikBalance;
    MobikwikHelper mobikwikHelper;
    private PaymentParams paymentParams;
    private PayuConfig payuConfig;
    private PayuHashes payuHashes;
    private ModelToBook toBook;
    /**
     * Stays null until GetPaymentRelatedDetailsTask answers, so a net banking tap before then
     * opens an empty bank list.
     */
    private PayuResponse payuResponse;
    /**
     * Its order follows the add calls below, and onRecyclerItemClicked reads the row name from
     * here by position, so it must match what the adapter shows.
     */
    private final List<PaymentOptionModel> options = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
        // Registers this activity with the PayU SDK before its params and tasks are used.
        Payu.setInstance(this);
        // "payment_params" must be present, because the amount label and every later step use it
        // without a null check.
        paymentParams = getIntent().getParcelableExtra("payment_params");
        payuConfig = getIntent().getParcelableExtra("payuConfig");
        payuHashes = getIntent().getParcelableExtra("payu_hashes");
        // TO_BOOK is the order as JSON; it is kept only to add its order id to a successful
        // result.
        if (getIntent().hasExtra("TO_BOOK"))
            toBook = new Gson().fromJson(getIntent().getStringExtra("TO_BOOK"), ModelToBook.class);

        ((TextView) findViewById(R.id.amountPayable)).setText("To Pay " + Constants.rs + " " + paymentParams.getAmount());

        // Each enabled flag adds one row. With all six on, the rows read credit, debit, net
        // banking, EMI, cash card, PayUMoney, and credit and debit both open card entry with
        // card_type "CC".
        if (PaymentOptions.isCreditCardEnabled) options.add(new PaymentOptionModel(Pay_U_Constants.CREDIT_CARD, R.drawable.credit));
        if (PaymentOptions.isDebitCardEnabled) options.add(new PaymentOptionModel(Pay_U_Constants.DEBIT_CARD, R.drawable.credit));
        if (PaymentOptions.isNetBankingEnabled) options.add(new PaymentOptionModel(Pay_U_Constants.NET_BANKING, R.drawable.sbi));
        if (PaymentOptions.isEMIEnabled) options.add(new PaymentOptionModel(Pay_U_Constants.EMI, R.drawable.emi));
        if (PaymentOptions.isCashCardEnabled) options.add(new PaymentOptionModel(Pay_U_Constants.CASH_CARD, R.drawable.cash));
        if (PaymentOptions.isPayUMoneyWalletEnabled) options.add(new PaymentOptionModel(Pay_U_Constants.PAY_U_MONEY, R.drawable.cash));

        PaymentOptionsAdapter adapter = new PaymentOptionsAdapter(this, options);
        adapter.setmPaymentParams(paymentParams);
        adapter.setOnRecyclerItemClickListener(this);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        mobiKwikLayout = findViewById(R.id.mobiKwikLayout);
        mobiKwikProgress = findViewById(R.id.mobiKwikProgress);
        mobiKwikBalance = findViewById(R.id.mobiKwikBalance);
        mobikwikHelper = new MobikwikHelper(this, new MobikwikCallback(this));
        // The spinner shows until MobikwikCallback reports either a balance or a failure.
        mobiKwikProgress.setVisibility(View.VISIBLE);
        mobikwikHelper.getBalance();

        loadPaymentRelatedDetails();
    }

    /**
     * Asks PayU for the stored cards and the banks; the net banking screen lists those banks.
     */
    private void loadPaymentRelatedDetails() {
        MerchantWebService merchantWebService = new MerchantWebService();
        merchantWebService.setKey(paymentParams.getKey());
        merchantWebService.setCommand("payment_related_details_for_mobile_sdk");
        // var1 carries the user credentials, or the literal "default" when there are none.
        merchantWebService.setVar1(paymentParams.getUserCredentials() == null ? "default" : paymentParams.getUserCredentials());
        // The hash comes precomputed from the caller in "payu_hashes".
        merchantWebService.setHash(payuHashes.getPaymentRelatedDetailsForMobileSdkHash());
        PostData postData = new MerchantWebServicePostParams(merchantWebService).getMerchantWebServicePostParams();
        // If the post params fail to build, no request is made and payuResponse stays null.
        if (postData.getCode() == 0) {
            // A separate config is used so this query does not overwrite the payment data in the
            // shared payuConfig.
            PayuConfig detailsConfig = new PayuConfig();
            detailsConfig.setEnvironment(payuConfig.getEnvironment());
            detailsConfig.setData(postData.getResult());
            new GetPaymentRelatedDetailsTask(this).execute(detailsConfig);
        }
    }

    @Override
    public void onPaymentRelatedDetailsResponse(PayuResponse payuResponse) {
        this.payuResponse = payuResponse;
    }

    @Override
    public void onRecyclerItemClicked(View view, int position, PaymentParams paymentParams) {
        // The row is identified by name, not position, so the switch works whatever subset of
        // options is enabled.
        String name = options.get(position).getName();
        Intent intent;
        switch (name) {
            case Pay_U_Constants.CREDIT_CARD:
            case Pay_U_Constants.DEBIT_CARD:
                intent = new Intent(this, CardEntryActivity.class);
                intent.putExtra("card_type", "CC");
                break;
            case Pay_U_Constants.NET_BANKING:
                intent = new Intent(this, NetBankingActivity.class);
                // An empty list is sent when PayU has not answered or returned no banks.
                intent.putExtra("netbanking", payuResponse == null || payuResponse.getNetBanks() == null
                        ? new ArrayList<>() : payuResponse.getNetBanks());
                break;
            case Pay_U_Constants.EMI:
                intent = new Intent(this, EMIListActivity.class);
                intent.putExtra("card_type", "EMI");
                // paymentParams here is the one the adapter passes with the click, not the field;
                // payThrough below uses the field.
                intent.putExtra("AMOUNT", paymentParams.getAmount());
                break;
            default:
                // Every other row lands here: the cash card row pays in "CASH" mode, and anything
                // else in "PAYU_MONEY" mode.
                payThrough(Pay_U_Constants.CASH_CARD.equals(name) ? "CASH" : "PAYU_MONEY");
                return;
        }
        intent.putExtra("payment_params", paymentParams);
        intent.putExtra("payuConfig", payuConfig);
        startActivityForResult(intent, PAYMENT_REQUEST);
    }

    /**
     * Builds PayU post data for the given mode from the field params and pays through
     * MakePaymentActivity. On a non-zero code the error text is shown and nothing starts.
     */
    private void payThrough(String paymentMode) {
        PostData postData = new PaymentPostParams(paymentParams, paymentMode).getPaymentPostParams();
        if (postData.getCode() == 0) {
            payuConfig.setData(postData.getResult());
            Intent intent = new Intent(this, MakePaymentActivity.class);
            intent.putExtra("payuConfig", payuConfig);
            startActivityForResult(intent, PAYMENT_REQUEST);
        } else {
            Toast.makeText(this, postData.getResult(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PAYMENT_REQUEST) {
            // The returned data is copied into a new intent, or a fresh one is made if none came
            // back, so ORDER_ID can be added without changing the child's intent.
            Intent result = data == null ? new Intent() : new Intent(data);
            if (resultCode == RESULT_OK && toBook != null && toBook.getOrderId() != null)
                result.putExtra("ORDER_ID", toBook.getOrderId());
            setResult(resultCode, result);
            // Only success closes this screen. A failed or cancelled payment records its result
            // but stays open so the user can try another method, and that recorded result is what
            // the caller gets if the user then backs out.
            if (resultCode == RESULT_OK) finish();
        } else if (requestCode == MOBIKWIK) {
            if (resultCode == RESULT_OK) {
                // Once money is added, the order amount is debited rounded to a whole number; for
                // example "499.50" becomes 500, because Math.round rounds half up.
                mobikwikHelper.debitMoney((int) Math.round(Double.parseDouble(paymentParams.getAmount())), paymentParams.getTxnId());
            } else {
                // A cancel may carry its reason in ERROR_MESSAGE, which is shown if present, and
                // the balance is fetched again to refresh the row.
                String message = data == null ? null : data.getStringExtra("ERROR_MESSAGE");
                if (message != null) Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
                mobikwikHelper.getBalance();
            }
        }
    }

    static class MobikwikCallback implements MobikwikHelper.Callback {
        final PaymentActivity activity;

        MobikwikCallback(PaymentActivity activity) {
            this.activity = activity;
        }

        /**
         * The wallet row gets its click handler only once a balance arrives, so tapping it before
         * then does nothing.
         */
        public void onBalanceRetrieved(final String balance) {
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    activity.mobiKwikProgress.setVisibility(View.GONE);
                    activity.mobiKwikBalance.setText(balance);
                    activity.mobiKwikBalance.setVisibility(View.VISIBLE);
                    activity.mobiKwikLayout.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View view) {
                            activity.mobikwikHelper.addMoneyAndDebit(Integer.parseInt(balance), 10, "Mx1234sdf");
                        }
                    });
                }
            });
        }

        public void onAuthorizationSuccess() {
            // After the account is linked, the balance is fetched again, which leads back to
            // onBalanceRetrieved.
            activity.mobikwikHelper.getBalance();
        }

        /**
         * On failure the row reads "Link Account", but this path gives it no click handler.
         */
        public void onBalanceRetrieveFailure() {
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    activity.mobiKwikProgress.setVisibility(View.GONE);
                    activity.mobiKwikBalance.setText("Link Account");
                    activity.mobiKwikBalance.setVisibility(View.VISIBLE);
                }
            });
        }

        public void onOtpGenerated() {
        }

        /**
         * Opens the add-money page; its answer comes back to onActivityResult under MOBIKWIK.
         */
        public void addMoneyUrlReceived(String url) {
            Intent intent = new Intent(activity, MobiKwikPaymentWebActivity.class);
            intent.putExtra("CAMPAIGN_TITLE", "Acme Gym");
            intent.putExtra("CAMPAIGN_URL", url);
            activity.startActivityForResult(intent, MOBIKWIK);

        }

        public void failedDebit(String message) {

        }

        public void debitSuccessful() {

        }
    }
}
