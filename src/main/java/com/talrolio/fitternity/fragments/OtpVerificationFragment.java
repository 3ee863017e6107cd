/*
 * Collects the one-time code for the email given to newInstance and sends it with
 * ApiManager.validateOtp. The arguments carry the email and the forgot-password output as a
 * Parcelable. The submit click trims the typed code and rejects an empty one with a field error
 * before any request goes out. The host must implement OnFragmentInteractionListener, which
 * onAttach checks, and it gets the toolbar title on each resume.
 */
package com.talrolio.fitternity.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrolio.fitternity.R;
import com.talrolio.fitternity.api.ApiManager;
import com.talrolio.fitternity.models.ForgotPasswordOutPutModel;
import com.talrolio.fitternity.models.OtpInputModel;
import com.talrolio.fitternity.ui.BaseFragment;

/**
 * Second step of password recovery: the OTP sent to the email is validated, and the host's
 * onEvent(OtpSuccessEvent) then opens the reset page.
 */
public class OtpVerificationFragment extends BaseFragment {
    private static final String ARG_EMAIL = "email";
    private static final String ARG_FORGOT_OUTPUT = "forgotPasswordOutput";

    @BindView(R.id.otp_editText) EditText mOTPEditTextView;
    @BindView(R.id.submit_btn) Button mSubmitButton;
    @BindView(R.id.loader) RelativeLayout loader;

    private OnFragmentInteractionListener mListener;

    /**
     * Android rebuilds fragments through a public no-argument constructor and restores the
     * arguments bundle, so values go in through newInstance.
     */
    public OtpVerificationFragment() {
    }

    public static OtpVerificationFragment newInstance(String email, ForgotPasswordOutPutModel forgotPasswordOutPutModel) {
        OtpVerificationFragment fragment = new OtpVerificationFragment();
        Bundle args = new Bundle();
        args.putString(ARG_EMAIL, email);
        args.putParcelable(ARG_FORGOT_OUTPUT, forgotPasswordOutPutModel);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_otp_verification, container, false);
        ButterKnife.bind(this, rootView);
        loader.setVisibility(View.GONE);
        // Read once per view and captured by the click lambda.
        String email = getArguments().getString(ARG_EMAIL);
        mSubmitButton.setOnClickListener(view -> {
            // Trimming turns "  4821 " into "4821", and input of only spaces becomes empty.
            String otp = mOTPEditTextView.getText().toString().trim();
            if (otp.isEmpty()) {
                mOTPEditTextView.setError("Please enter the OTP");
                return;
            }
            ApiManager.getInstance(getActivity());
            // The email is sent both inside OtpInputModel and as a separate argument.
            ApiManager.validateOtp(new OtpInputModel(email, otp), email);
        });
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // mListener is set in onAttach and cleared in onDetach, and onResume runs between the two.
        mListener.setUpToolbarText("Verify OTP");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new ClassCastException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    public interface OnFragmentInteractionListener {
        void setUpToolbarText(String textToChange);
    }
}
