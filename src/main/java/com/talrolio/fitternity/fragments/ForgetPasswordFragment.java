/*
 * Checks the format of the typed email, then asks RecoverPasswordPresenter to recover it and shows
 * the loader in the meantime. The presenter answers through the RecoverPasswordContract.View
 * callbacks. Success hides the loader and hands the email and the answer to the host. Not-found
 * and failure both end in a toast. The verified, new-password and customer-data callbacks do
 * nothing on this page. The host must implement OnFragmentInteractionListener, or attaching
 * throws.
 */
package com.talrolio.fitternity.fragments;

import android.content.Context;
import android.os.Bundle;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrolio.fitternity.R;
import com.talrolio.fitternity.models.CustomerDetails.CustomerDetails;
import com.talrolio.fitternity.models.ForgotPasswordOutPutModel;
import com.talrolio.fitternity.models.ResetPasswordModelOutPut;
import com.talrolio.fitternity.models.rest.LoginOutputModel;
import com.talrolio.fitternity.presenter.login.RecoverPasswordContract;
import com.talrolio.fitternity.presenter.login.RecoverPasswordPresenter;
import com.talrolio.fitternity.ui.BaseFragment;

/**
 * First step of password recovery in LoginRegisterActivity: the email gets an OTP, then the host
 * opens the OTP page for that email.
 */
public class ForgetPasswordFragment extends BaseFragment implements RecoverPasswordContract.View {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    @BindView(R.id.email_editText) EditText mEmailEditTextView;
    @BindView(R.id.submit_btn) TextView mSubmitButton;
    @BindView(R.id.forget_guideline) TextView header;
    @BindView(R.id.loader) RelativeLayout loader;

    private OnFragmentInteractionListener mListener;
    private RecoverPasswordPresenter presenter;

    public ForgetPasswordFragment() {
    }

    public static ForgetPasswordFragment newInstance(String param1, String param2) {
        ForgetPasswordFragment fragment = new ForgetPasswordFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_forget_password, container, false);
        ButterKnife.bind(this, rootView);
        presenter = new RecoverPasswordPresenter(this, getActivity());
        loader.setVisibility(View.GONE);
        header.setText("Enter your registered email to get an OTP");
        mSubmitButton.setOnClickListener(view -> {
            String email = mEmailEditTextView.getText().toString().trim();
            // A bad format only marks the field; nothing is sent and the loader stays hidden.
            if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                mEmailEditTextView.setError("Please enter a valid email");
                return;
            }
            loader.setVisibility(View.VISIBLE);
            presenter.recover(email);
        });
        return rootView;
    }

    @Override
    public void onSuccess(ForgotPasswordOutPutModel data) {
        loader.setVisibility(View.GONE);
        // The email is read from the field again with the same trim, so the host gets the address
        // that was sent unless the field was edited in the meantime.
        mListener.callOtpVerificationPage(mEmailEditTextView.getText().toString().trim(), data);
    }

    @Override
    public void onCustomerNotFound(String message) {
        // A customer who is not found is shown like any other failure.
        onFailure(message);
    }

    @Override
    public void onFailure(String message) {
        loader.setVisibility(View.GONE);
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onVerified(LoginOutputModel data) {
    }

    @Override
    public void onNewPasswordSet(ResetPasswordModelOutPut data) {
    }

    @Override
    public void onCustomerDataReceived(CustomerDetails data) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs each time the page shows, so the title returns after another page has changed it.
        mListener.setUpToolbarText("Forgot Password");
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

    @Override
    public void onDestroy() {
        // The presenter is detached before the fragment is torn down, so no callback from it
        // arrives later.
        if (presenter != null)
            presenter.detach();
        super.onDestroy();
    }

    public interface OnFragmentInteractionListener {
        void setUpToolbarText(String textToChange);

        /**
         * The first value is the email the OTP was sent for.
         */
        void callOtpVerificationPage(String mobileNumber, ForgotPasswordOutPutModel forgotPasswordOutPutModel);
    }
}
