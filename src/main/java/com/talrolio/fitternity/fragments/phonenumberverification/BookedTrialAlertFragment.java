/*
 * Warns that the verified number already has a trial booked. It shows the message and the amount
 * from the "OTP Verification" model on the activity's intent. Explore and proceed each close the
 * activity with RESULT_OK and that same intent, marked with an "ACTION" extra.
 */
package com.talrolio.fitternity.fragments.phonenumberverification;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrolio.fitternity.R;
import com.talrolio.fitternity.activities.PhoneNumberVerificationActivity;
import com.talrolio.fitternity.models.VerifyOtpOutputModel;
import com.talrolio.fitternity.ui.BaseFragment;

/**
 * Shown by VerifyOTPFragment when the verified number already has a trial booked. It reads the
 * "OTP Verification" model from the activity's intent and returns that intent with ACTION
 * EXPLORE or PROCEED.
 */
public class BookedTrialAlertFragment extends BaseFragment {

    @BindView(R.id.bookedAlertText) TextView bookedAlertMessage;
    @BindView(R.id.cost_hint_text) TextView costHintMessage;
    @BindView(R.id.explore) Button explore;
    @BindView(R.id.proceed) Button proceed;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_booked_trial_alert, container, false);
        ButterKnife.bind(this, rootView);
        // The model is read from the activity's intent, not from fragment arguments; when it is
        // null the layout's own texts stay.
        VerifyOtpOutputModel model = getActivity().getIntent().getParcelableExtra("OTP Verification");
        if (model != null) {
            if (model.getMessage() != null)
                bookedAlertMessage.setText(model.getMessage());
            if (model.getAmount() != null)
                costHintMessage.setText("Proceed to book this session for Rs. " + model.getAmount());
        }
        explore.setOnClickListener(view -> returnAction(PhoneNumberVerificationActivity.EXPLORE));
        proceed.setOnClickListener(view -> returnAction(PhoneNumberVerificationActivity.PROCEED));
        return rootView;
    }

    private void returnAction(int action) {
        // The intent the activity was started with is reused, so all its extras, including the
        // booking and verification data, go back to the caller along with ACTION.
        Intent intent = getActivity().getIntent();
        intent.putExtra("ACTION", action);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }
}
