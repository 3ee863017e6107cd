/*
 * Verifies a phone number with a four-digit OTP tied to a temp id. The button handlers call static
 * ApiManager methods, and the answers arrive as EventBus events handled by the onEvent methods.
 * These receive events only while the fragment is registered, between onStart and onStop. A
 * 30-second OtpCountDownTimer starts with the view and restarts on each regenerate. A verified OTP
 * or a proceed-without-OTP answer is put on the activity's own intent, the result is set to
 * RESULT_OK and the activity finishes.
 */
package com.talrolio.fitternity.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrolio.fitternity.R;
import com.talrolio.fitternity.api.ApiManager;
import com.talrolio.fitternity.models.ProceedWithoutOtpOutputModel;
import com.talrolio.fitternity.models.VerifyOtpOutputModel;
import com.talrolio.fitternity.ui.BaseFragment;

import de.greenrobot.event.EventBus;

/**
 * Checks the OTP sent for a temp id (argument "tempId") through ApiManager; regenerating is
 * offered once OtpCountDownTimer ends. A verified code or a proceed-without-OTP answer is returned
 * to the calling activity as "OTP Verification".
 */
public class VerificationPhoneNumberFragment extends BaseFragment {
    private static final String ARG_TEMP_ID = "tempId";

    @BindView(R.id.otp_editText) EditText etOtp;
    @BindView(R.id.btn_submit) Button btnSubmit;
    @BindView(R.id.tv_regenerateOTP) TextView regenarateOtp;
    @BindView(R.id.btn_proceedWithoutOTP) TextView btnProceedWithoutOtp;
    @BindView(R.id.tv_notReceivedOtp) TextView notReceivedOtp;

    private OtpCountDownTimer timer;

    public VerificationPhoneNumberFragment() {
    }

    public static VerificationPhoneNumberFragment newInstance(String tempId) {
        VerificationPhoneNumberFragment fragment = new VerificationPhoneNumberFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TEMP_ID, tempId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_verification_phone_number, container, false);
        ButterKnife.bind(this, rootView);
        String tempId = getArguments().getString(ARG_TEMP_ID);
        // Called before the static ApiManager calls in the click handlers; its return value is not
        // kept.
        ApiManager.getInstance(getActivity());
        // Runs for 30000 ms with a tick every 1000 ms, so 30 ticks.
        timer = new OtpCountDownTimer(this, 30000, 1000);
        timer.start();

        btnSubmit.setOnClickListener(view -> {
            String otp = etOtp.getText().toString().trim();
            // The input must be exactly four digits after trimming. "0123" passes and is sent as
            // the int 123; "123" or "12a4" is refused with a field error.
            if (!otp.matches("\\d{4}")) {
                etOtp.setError("Please enter the 4 digit OTP");
                return;
            }
            // The answer comes back later as a VerifyOtpOutputModel event, not as a return value.
            ApiManager.verifyOtp(tempId, Integer.parseInt(otp));
        });
        regenarateOtp.setOnClickListener(view -> {
            ApiManager.regenerateOtp(tempId);
            // Restarts the countdown for the newly requested OTP.
            timer.start();
        });
        btnProceedWithoutOtp.setOnClickListener(view -> ApiManager.proceedWithoutOtp(tempId));
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering only when not already registered avoids the exception EventBus throws on a
        // second register.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // Stops the timer started in onCreateView once the view is destroyed.
        timer.cancel();
        super.onDestroyView();
    }

    public void onEvent(VerifyOtpOutputModel model) {
        // Status is checked for null before it is compared with 200. Only status 200 with verified
        // true finishes the screen; anything else leaves it open with an error on the OTP field.
        if (model.getStatus() != null && model.getStatus() == 200 && model.getVerified()) {
            returnToCaller(model);
        } else {
            etOtp.setError("Unable to verify OTP.\nPlease enter correct OTP.");
        }
    }

    /**
     * The proceed-without-OTP answer finishes the screen whatever it contains.
     */
    public void onEvent(ProceedWithoutOtpOutputModel model) {
        returnToCaller(model);
    }

    private void returnToCaller(android.os.Parcelable output) {
        // The extra is added to the intent the activity was started with, and that intent is
        // returned as the result.
        Intent intent = getActivity().getIntent();
        intent.putExtra("OTP Verification", output);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }
}
