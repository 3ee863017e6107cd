/*
 * Explains the benefits of verifying the phone number, with two ways out. Verify swaps
 * InputPhoneNumberFragment into the activity's container on the back stack, so Back returns here.
 * Skip closes the activity with RESULT_CANCELED.
 */
package com.talrolio.fitternity.fragments.phonenumberverification;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrolio.fitternity.R;
import com.talrolio.fitternity.ui.BaseFragment;
import com.google.android.material.button.MaterialButton;

/**
 * Tells why the phone number is verified (PhoneNumberVerificationActivity with SHOW_DETAILS).
 * Verify opens the number input; skip leaves without a result.
 */
public class BenefitsOfVerifying extends BaseFragment {

    @BindView(R.id.verify) MaterialButton verify;
    @BindView(R.id.skip) TextView skip;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_benefits_of_verifying, container, false);
        ButterKnife.bind(this, rootView);
        // The replacement is tagged "InputPhoneNumber" and added to the back stack, so Back from
        // the number input comes back to this screen.
        verify.setOnClickListener(view -> getActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, new InputPhoneNumberFragment(), "InputPhoneNumber")
                .addToBackStack(null)
                .commit());
        skip.setOnClickListener(view -> {
            // RESULT_CANCELED tells the caller that verification was skipped rather than failed.
            getActivity().setResult(Activity.RESULT_CANCELED);
            getActivity().finish();
        });
        return rootView;
    }
}
