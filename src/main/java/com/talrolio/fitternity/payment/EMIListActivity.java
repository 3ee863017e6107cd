/*
 * Lists the EMI plans that the server returns for the amount it is given. When the screen is
 * opened for a payment, it also turns a tapped plan into a card payment. onCreate reads the
 * extras, wires the expandable list and calls loadEmiOptions, and that call's network callback
 * fills the adapter. The adapter's listener calls onEmiSelected, which either toasts the plan's
 * message or sets the bank code on the shared PaymentParams and opens card entry. onActivityResult
 * then forwards that result and closes, so this screen never ends a payment on its own.
 */
package com.talrolio.fitternity.payment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrolio.fitternity.R;
import com.talrolio.fitternity.payment.adapters.EmiExpandableAdapter;
import com.talrolio.fitternity.payment.models.emi.EMI;
import com.talrolio.fitternity.utils.NetHelper;
import com.google.gson.JsonObject;
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.payu.india.Model.PaymentParams;
import com.payu.india.Model.PayuConfig;

import java.util.ArrayList;

import kotlin.Unit;

/**
 * Shows the EMI plans of each bank for "AMOUNT". From the vendor page ("isFromVendor") the plans
 * are only shown; from checkout ("payment_params", "payuConfig") a chosen plan's bank code goes
 * into the payment params and the card is taken in CardEntryActivity, whose result goes back to
 * the caller unchanged. Back during a payment asks first (KeepPaymentClickListener stays,
 * CancelPaymentClickListener cancels).
 */
public class EMIListActivity extends AppCompatActivity {

    /**
     * Request code for the card entry launch; onActivityResult relays only results that carry it.
     */
    private static final int PAYMENT_REQUEST = 100;

    /**
     * Null when the extra is absent. onEmiSelected needs both this and payuConfig to start a
     * payment, while onBackPressed checks this field alone before asking to cancel.
     */
    private PaymentParams paymentParams;
    private PayuConfig payuConfig;
    private View loader;
    private EmiExpandableAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emi_list);
        paymentParams = getIntent().getParcelableExtra("payment_params");
        payuConfig = getIntent().getParcelableExtra("payuConfig");
        // Read as Serializable so it accepts whatever the caller put, such as the String from
        // PaymentParams.getAmount(). It is only ever turned into text, for the label and for the
        // request body.
        Object amount = getIntent().getSerializableExtra("AMOUNT");

        ((TextView) findViewById(R.id.title)).setText(getIntent().getStringExtra("finder_name"));
        ((TextView) findViewById(R.id.serviceName)).setText(getIntent().getStringExtra("service_name"));
        ((TextView) findViewById(R.id.amount)).setText(Constants.rs + " " + amount);
        loader = findViewById(R.id.loader);

        // The constructor takes saved expansion state; null starts with no saved state each time
        // the activity is created.
        RecyclerViewExpandableItemManager itemManager = new RecyclerViewExpandableItemManager(null);
        adapter = new EmiExpandableAdapter(itemManager);
        // The adapter reports four values per tapped plan, and only the bank code and message are
        // used here. The listener is a Kotlin function type, so the Java lambda has to return
        // Unit.INSTANCE.
        adapter.setListener((bankCode, message, interestFree, totalAmount) -> {
            onEmiSelected(bankCode, message);
            return Unit.INSTANCE;
        });
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The list must hold the wrapped adapter, not the raw one, and attachRecyclerView follows
        // so that taps on a group expand and collapse it.
        recyclerView.setAdapter(itemManager.createWrappedAdapter(adapter));
        itemManager.attachRecyclerView(recyclerView);

        loadEmiOptions(amount);
    }

    /**
     * Posts a body of {"amount": "1500"} for an amount of 1500 and parses the reply as EMI. The
     * loader is shown before the call and hidden in the callback whatever the outcome.
     */
    private void loadEmiOptions(Object amount) {
        loader.setVisibility(View.VISIBLE);
        JsonObject body = new JsonObject();
        body.addProperty("amount", String.valueOf(amount));
        new NetHelper(this).post(com.talrolio.fitternity.utils.Constants.server(Constants.emiUrl), body, EMI.class, (result, error) -> {
            loader.setVisibility(View.GONE);
            // A transport error or an empty parse ends in a toast and leaves the list as it was. A
            // reply with no bank data shows nothing and no message.
            if (error != null || result == null) {
                Toast.makeText(this, "Something went wrong. Please try again.", Toast.LENGTH_SHORT).show();
            } else if (result.getBankData() != null) {
                adapter.setData(new ArrayList<>(result.getBankData()));
            }
            return Unit.INSTANCE;
        });
    }

    private void onEmiSelected(String bankCode, String message) {
        if (paymentParams == null || payuConfig == null) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
            return;
        }
        // Sets the bank code on the PaymentParams received in the intent before putExtra, so the
        // params sent to CardEntryActivity already carry the chosen bank.
        paymentParams.setBankCode(bankCode);
        Intent intent = new Intent(this, CardEntryActivity.class);
        intent.putExtra("payment_params", paymentParams);
        intent.putExtra("payuConfig", payuConfig);
        intent.putExtra("card_type", "EMI");
        startActivityForResult(intent, PAYMENT_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Whatever card entry returns (success, failure or cancel, with its data) goes up
        // unchanged, and this screen closes.
        if (requestCode == PAYMENT_REQUEST) {
            setResult(resultCode, data);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // A browse-only visit with no payment params leaves at once; during a payment the dialog
        // decides.
        if (paymentParams == null) {
            super.onBackPressed();
            return;
        }
        new AlertDialog.Builder(this)
                .setMessage("Do you want to cancel this transaction?")
                .setNegativeButton("No", new KeepPaymentClickListener(this))
                .setPositiveButton("Yes", new CancelPaymentClickListener(this))
                .show();
    }

    static class KeepPaymentClickListener implements DialogInterface.OnClickListener {
        final EMIListActivity activity;

        KeepPaymentClickListener(EMIListActivity activity) {
            this.activity = activity;
        }

        /**
         * "No" does nothing, so the dialog simply dismisses and the user stays on the plan list.
         */
        public void onClick(DialogInterface dialogInterface, int i) {
        }
    }

    static class CancelPaymentClickListener implements DialogInterface.OnClickListener {
        final EMIListActivity activity;

        CancelPaymentClickListener(EMIListActivity activity) {
            this.activity = activity;
        }

        /**
         * "Yes" reports RESULT_CANCELED with no data and closes only this screen.
         */
        public void onClick(DialogInterface dialogInterface, int i) {
            activity.setResult(RESULT_CANCELED);
            activity.finish();
        }
    }
}
