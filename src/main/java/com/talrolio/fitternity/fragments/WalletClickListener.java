/*
 * Opens the wallet summary on click. It passes the text currently shown in the profile fragment's
 * tvWalletAmount as the string extra "wallet_amount", so the value sent is whatever the label
 * displays at that moment.
 */
package com.talrolio.fitternity.fragments;

import android.content.Intent;
import android.view.View;

import com.talrolio.fitternity.activities.WalletSummaryActivity;

class WalletClickListener implements View.OnClickListener {
    private final ViewProfileFragment fragment;

    WalletClickListener(ViewProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Intent wallet_summary = new Intent(fragment.getActivity(), WalletSummaryActivity.class);
        wallet_summary.putExtra("wallet_amount", fragment.tvWalletAmount.getText().toString());
        fragment.startActivity(wallet_summary);
    }
}
