/*
 * Handles the reward-claim submit button by checking the form and then passing the entered values
 * to the fragment's presenter.
 */
package com.talrolio.fitternity.fragments;

import android.view.View;

class SubmitButtonClickListener implements View.OnClickListener {

    final ClaimRewardsActivityFragment fragment;

    SubmitButtonClickListener(ClaimRewardsActivityFragment claimRewardsActivityFragment) {
        this.fragment = claimRewardsActivityFragment;
    }

    @Override
    public void onClick(View v) {
        // Nothing is sent when validation fails.
        if (fragment.isValid()) {
            // The arguments are positional and must match the presenter's parameter order:
            // landmark comes after size, not next to the address, and rewardsId is turned into a
            // string by the empty-string concatenation.
            fragment.presenter.onSubmitButtonClicked(fragment.etName.getText().toString(),
                    fragment.etContact.getText().toString(), fragment.etEmail.getText().toString(), fragment.etAddress.getText().toString(),
                    fragment.etPinCode.getText().toString(), fragment.customerInfoApiType, fragment.size, fragment.etLandMark.getText().toString(),
                    fragment.rewardsId + "");
        }
    }
}
