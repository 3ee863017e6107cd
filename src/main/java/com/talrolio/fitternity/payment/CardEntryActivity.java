/*
 * Validates a card entered by hand and passes it to the PayU library for posting. The watcher runs
 * on every edit of the number field. From six characters on, it asks PayuUtils for the issuer,
 * stores it in the shared issuer field, swaps the logo, and shows or hides the expiry and CVV
 * fields. From twelve characters on, it enables the button. A click then runs takeCardDetails,
 * which reads those visibilities and that issuer and fills the PaymentParams. Next, pay turns the
 * params into post data for MakePaymentActivity, which is started for a result that
 * onActivityResult passes on.
 */
package com.talrolio.fitternity.payment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.talrolio.fitternity.R;
import com.payu.india.Model.PaymentParams;
import com.payu.india.Model.PayuConfig;
import com.payu.india.Payu.PayuUtils;
import com.payu.india.PostParams.PaymentPostParams;
import com.payu.paymentparamhelper.PostData;

import java.util.Calendar;
import java.util.Locale;

/**
 * Takes a card ("card_type": CC, DC or EMI with its bank code already in "payment_params") and
 * pays through MakePaymentActivity; its result goes back to the caller unchanged. The issuer
 * icon and the pay button follow the card number (CardNumberWatcher); Back asks before
 * cancelling (KeepPaymentClickListener keeps the payment, CancelPaymentClickListener cancels it).
 */
public class CardEntryActivity extends AppCompatActivity {

    /**
     * Request code that ties the MakePaymentActivity launch in pay to the check in
     * onActivityResult; onActivityResult ignores any other code.
     */
    private static final int PAYMENT_REQUEST = 100;

    PayuUtils payuUtils = new PayuUtils();
    /**
     * The last issuer code from PayuUtils. CardNumberWatcher writes it, and takeCardDetails copies
     * it into the card name. It is not cleared when the number drops below six characters.
     */
    String issuer;
    Drawable issuerDrawable;
    EditText cardNumber;
    EditText month;
    EditText year;
    EditText cvv;
    EditText nameOnCard;
    ImageView cardLogo;
    Button makePayment;
    private PaymentParams paymentParams;
    private PayuConfig payuConfig;
    private String cardType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_entry);
        // Both extras are required: takeCardDetails writes into paymentParams and pay writes into
        // payuConfig, and neither checks for null first.
        paymentParams = getIntent().getParcelableExtra("payment_params");
        payuConfig = getIntent().getParcelableExtra("payuConfig");
        cardType = getIntent().getStringExtra("card_type");
        // If card_type is missing, the type falls back to CC, which is the value passed to
        // PaymentPostParams.
        if (cardType == null) cardType = "CC";

        cardNumber = findViewById(R.id.editTextCardNumber);
        month = findViewById(R.id.month);
        year = findViewById(R.id.year);
        cvv = findViewById(R.id.cvv);
        nameOnCard = findViewById(R.id.name_on_card);
        cardLogo = findViewById(R.id.cardLogo);
        makePayment = findViewById(R.id.buttonPayment);

        // Stays off until the watcher sees at least twelve characters.
        makePayment.setEnabled(false);
        cardNumber.addTextChangedListener(new CardNumberWatcher(this));
        // Payment starts only after every visible field passes, by which point the params already
        // hold the card.
        makePayment.setOnClickListener(v -> {
            if (takeCardDetails()) pay();
        });
    }

    /**
     * Checks the visible fields in order and marks the first wrong one; only when all pass are
     * the values written into the payment params.
     */
    private boolean takeCardDetails() {
        String number = cardNumber.getText().toString().trim();
        String monthString = month.getText().toString().trim();
        String yearString = year.getText().toString().trim();
        String cvvString = cvv.getText().toString().trim();
        String name = nameOnCard.getText().toString().trim();
        // An empty month becomes 0 so that the formatting below never parses an empty string. When
        // the month field is hidden, its check is skipped and 0 is sent as 00.
        int mon = monthString.length() == 0 ? 0 : Integer.parseInt(monthString);
        if (number.length() == 0) {
            cardNumber.setError("This field is required");
            return false;
        }
        // Example: 13 or 0 fails here, while 7 passes and is written as 07.
        if (month.getVisibility() == View.VISIBLE && (monthString.length() == 0 || mon < 1 || mon > 12)) {
            month.setError("Invalid month");
            return false;
        }
        // The entry is compared with the full current year, so a two-digit value such as 27 falls
        // below it and is rejected. The year string is sent as typed.
        if (year.getVisibility() == View.VISIBLE && (yearString.length() == 0
                || Integer.parseInt(yearString) < Calendar.getInstance(Locale.getDefault()).get(Calendar.YEAR))) {
            year.setError("Invalid year");
            return false;
        }
        // Only a minimum of three characters is enforced; longer values pass unchanged.
        if (cvv.getVisibility() == View.VISIBLE && cvvString.length() < 3) {
            cvv.setError("This field is required");
            return false;
        }
        // A name is required even when expiry and CVV are hidden.
        if (name.length() == 0) {
            nameOnCard.setError("This field is required");
            return false;
        }
        // The card name is the issuer code the watcher stored, not anything the user typed.
        paymentParams.setCardName(issuer);
        paymentParams.setCardNumber(number);
        paymentParams.setExpiryMonth(String.format(Locale.getDefault(), "%02d", mon));
        paymentParams.setExpiryYear(yearString);
        paymentParams.setCvv(cvvString);
        paymentParams.setNameOnCard(name);
        return true;
    }

    /**
     * Builds the PayU post string from the filled params and the card type, stores it in
     * payuConfig, and launches the payment screen. Any code other than 0 shows the result text as
     * a long toast instead, and the screen stays open.
     */
    private void pay() {
        try {
            PostData postData = new PaymentPostParams(paymentParams, cardType).getPaymentPostParams();
            if (postData.getCode() == 0) {
                payuConfig.setData(postData.getResult());
                Intent intent = new Intent(this, MakePaymentActivity.class);
                intent.putExtra("payuConfig", payuConfig);
                startActivityForResult(intent, PAYMENT_REQUEST);
            } else {
                Toast.makeText(this, postData.getResult(), Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            // Any exception is only printed, and the user stays on this screen with no message.
            e.printStackTrace();
        }
    }

    /**
     * Passes the payment screen's result code and data intent straight to this activity's caller,
     * then closes. Results for other request codes leave the screen open.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PAYMENT_REQUEST) {
            setResult(resultCode, data);
            finish();
        }
    }

    /**
     * Does not call the superclass, so Back never closes the screen by itself; only the Yes button
     * ends it.
     */
    @Override
    public void onBackPressed() {
        new AlertDialog.Builder(this)
                .setMessage("Do you want to cancel this transaction?")
                .setNegativeButton("No", new KeepPaymentClickListener(this))
                .setPositiveButton("Yes", new CancelPaymentClickListener(this))
                .show();
    }

    /**
     * Handles the No button: the dialog dismisses itself and the card form stays as filled.
     */
    static class KeepPaymentClickListener implements DialogInterface.OnClickListener {
        final CardEntryActivity activity;

        KeepPaymentClickListener(CardEntryActivity activity) {
            this.activity = activity;
        }

        public void onClick(DialogInterface dialogInterface, int i) {
        }
    }

    static class CancelPaymentClickListener implements DialogInterface.OnClickListener {
        final CardEntryActivity activity;

        CancelPaymentClickListener(CardEntryActivity activity) {
            this.activity = activity;
        }

        public void onClick(DialogInterface dialogInterface, int i) {
            // Cancels with no data intent attached.
            activity.setResult(RESULT_CANCELED);
            activity.finish();
        }
    }

    /**
     * Reacts to every edit of the card number field and shares state with the activity through the
     * activity's package-visible fields.
     */
    static class CardNumberWatcher implements TextWatcher {
        final CardEntryActivity activity;

        CardNumberWatcher(CardEntryActivity activity) {
            this.activity = activity;
        }

        public void afterTextChanged(Editable editable) {
        }

        public void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
        }

        public void onTextChanged(CharSequence charsequence, int i, int j, int k) {

            // Debug log of the number field's current error text, which takeCardDetails sets when
            // the field is empty.
            Log.d("TAG", "" + activity.cardNumber.getError());

            // The issuer lookup waits for six characters. Below that, the previous issuer, logo
            // and field visibility stay as they were; for example, deleting from six characters to
            // five keeps the last logo.
            if (charsequence.length() >= 6) {
                activity.issuer = activity.payuUtils.getIssuer(charsequence.toString());

                // A null or single-character result leaves the logo and the visibilities
                // unchanged.
                if (activity.issuer != null && activity.issuer.length() > 1) {
                    // Each known code gets its own logo, MAES and SMAE share the maestro logo, and
                    // any other code gets the generic credit image.
                    switch (activity.issuer) {
                        case "LASER":
                            activity.issuerDrawable = ContextCompat.getDrawable(activity.cardNumber.getContext(), R.drawable.laser);
                            break;
                        case "DISCOVER":
                            activity.issuerDrawable = ContextCompat.getDrawable(activity.cardNumber.getContext(), R.drawable.discover);
                            break;
                        case "MAES":
                            activity.issuerDrawable = ContextCompat.getDrawable(activity.cardNumber.getContext(), R.drawable.maestro);
                            break;
                        case "AMEX":
                            activity.issuerDrawable = ContextCompat.getDrawable(activity.cardNumber.getContext(), R.drawable.amex);
                            break;
                        case "JCB":
                            activity.issuerDrawable = ContextCompat.getDrawable(activity.cardNumber.getContext(), R.drawable.jcb);
                            break;
                        case "VISA":
                            activity.issuerDrawable = ContextCompat.getDrawable(activity.cardNumber.getContext(), R.drawable.visa);
                            break;
                        case "DINR":
                            activity.issuerDrawable = ContextCompat.getDrawable(activity.cardNumber.getContext(), R.drawable.diners);
                            break;
                        case "MAST":
                            activity.issuerDrawable = ContextCompat.getDrawable(activity.cardNumber.getContext(), R.drawable.mastercard);
                            break;
                        case "RUPAY":
                            activity.issuerDrawable = ContextCompat.getDrawable(activity.cardNumber.getContext(), R.drawable.rupay);
                            break;
                        case "SMAE":
                            activity.issuerDrawable = ContextCompat.getDrawable(activity.cardNumber.getContext(), R.drawable.maestro);
                            break;
                        default:
                            activity.issuerDrawable = ContextCompat.getDrawable(activity.cardNumber.getContext(), R.drawable.credit);
                            break;
                    }

                    // SMAE hides the expiry and CVV fields, which makes takeCardDetails skip their
                    // checks; any other issuer shows them again.
                    if (activity.issuer.contentEquals("SMAE")) {
                        activity.month.setVisibility(View.GONE);
                        activity.year.setVisibility(View.GONE);
                        activity.cvv.setVisibility(View.GONE);
                    } else {
                        activity.month.setVisibility(View.VISIBLE);
                        activity.year.setVisibility(View.VISIBLE);
                        activity.cvv.setVisibility(View.VISIBLE);
                    }

                    activity.cardLogo.setImageDrawable(activity.issuerDrawable);

                }

            }

            // Twelve or more characters enable the button and eleven or fewer disable it. The
            // count uses the untrimmed text, spaces included, and the isEnabled checks only avoid
            // repeat calls. Example: typing the twelfth digit enables the button, and deleting
            // back to eleven disables it.
            if (charsequence.length() > 11 && !activity.makePayment.isEnabled()) {
                activity.makePayment.setEnabled(true);
            } else if (charsequence.length() < 12 && activity.makePayment.isEnabled()) {
                activity.makePayment.setEnabled(false);
            }

        }
    }
}
