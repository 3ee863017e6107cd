package com.talrolio.fitternity.payment;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.talrolio.fitternity.R;

class CardEntryActivity$3 implements TextWatcher {
    final CardEntryActivity this$0;

    CardEntryActivity$3(CardEntryActivity demoactivity) {
        this$0 = demoactivity;
    }

    public void afterTextChanged(Editable editable) {
    }

    public void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
    }

    public void onTextChanged(CharSequence charsequence, int i, int j, int k) {

        Log.d("TAG", "" + this$0.cardNumber.getError());

        if (charsequence.length() >= 6) {
            this$0.issuer = this$0.payuUtils.getIssuer(charsequence.toString());

            if (this$0.issuer != null && this$0.issuer.length() > 1) {
                switch (this$0.issuer) {
                    case "LASER":
                        this$0.issuerDrawable = ContextCompat.getDrawable(this$0.cardNumber.getContext(), R.drawable.laser);
                        break;
                    case "DISCOVER":
                        this$0.issuerDrawable = ContextCompat.getDrawable(this$0.cardNumber.getContext(), R.drawable.discover);
                        break;
                    case "MAES":
                        this$0.issuerDrawable = ContextCompat.getDrawable(this$0.cardNumber.getContext(), R.drawable.maestro);
                        break;
                    case "AMEX":
                        this$0.issuerDrawable = ContextCompat.getDrawable(this$0.cardNumber.getContext(), R.drawable.amex);
                        break;
                    case "JCB":
                        this$0.issuerDrawable = ContextCompat.getDrawable(this$0.cardNumber.getContext(), R.drawable.jcb);
                        break;
                    case "VISA":
                        this$0.issuerDrawable = ContextCompat.getDrawable(this$0.cardNumber.getContext(), R.drawable.visa);
                        break;
                    case "DINR":
                        this$0.issuerDrawable = ContextCompat.getDrawable(this$0.cardNumber.getContext(), R.drawable.diners);
                        break;
                    case "MAST":
                        this$0.issuerDrawable = ContextCompat.getDrawable(this$0.cardNumber.getContext(), R.drawable.mastercard);
                        break;
                    case "RUPAY":
                        this$0.issuerDrawable = ContextCompat.getDrawable(this$0.cardNumber.getContext(), R.drawable.rupay);
                        break;
                    case "SMAE":
                        this$0.issuerDrawable = ContextCompat.getDrawable(this$0.cardNumber.getContext(), R.drawable.maestro);
                        break;
                    default:
                        this$0.issuerDrawable = ContextCompat.getDrawable(this$0.cardNumber.getContext(), R.drawable.credit);
                        break;
                }

                if (this$0.issuer.contentEquals("SMAE")) {
                    this$0.month.setVisibility(View.GONE);
                    this$0.year.setVisibility(View.GONE);
                    this$0.cvv.setVisibility(View.GONE);
                } else {
                    this$0.month.setVisibility(View.VISIBLE);
                    this$0.year.setVisibility(View.VISIBLE);
                    this$0.cvv.setVisibility(View.VISIBLE);
                }

                this$0.cardLogo.setImageDrawable(this$0.issuerDrawable);

            }

        }

        if (charsequence.length() > 11 && !this$0.makePayment.isEnabled()) {
            this$0.makePayment.setEnabled(true);
        } else if (charsequence.length() < 12 && this$0.makePayment.isEnabled()) {
            this$0.makePayment.setEnabled(false);
        }

    }
}
