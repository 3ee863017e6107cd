/*
 * Takes a new password for the email fixed by the arguments and drives RecoverPasswordPresenter
 * through two calls: setNewPassword, then fetchCustomerDetails once onNewPasswordSet arrives. The
 * loader is shown before the first call and hidden when the customer arrives or on any failure.
 * The loaded CustomerDetails is posted on EventBus. The host activity must implement
 * OnFragmentInteractionListener; onAttach enforces this and onResume relies on it for the title.
 */
package com.talrolio.fitternity.fragments;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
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

import de.greenrobot.event.EventBus;

/**
 * Last step of password recovery: sets the new password for the verified email, then loads the
 * customer, whose CustomerDetails event lets the host finish the login.
 */
public class ResetPasswordFragment extends BaseFragment implements RecoverPasswordContract.View {
    private static final String ARG_PARAM1 = "param1";
    /**
     * The email to reset, shown locked in the form and sent with the new password.
     */
    private static final String ARG_EMAIL = "email";

    @BindView(R.id.email_editText) EditText mEmailEditTextView;
    @BindView(R.id.password_editText) EditText mPasswordEditTextView;
    @BindView(R.id.submit_btn) Button mSubmitButton;
    @BindView(R.id.bookingProgress) RelativeLayout loader;

    private OnFragmentInteractionListener mListener;
    private RecoverPasswordPresenter presenter;
    /**
     * Starts false, which matches a hidden password; each toggle flips it.
     */
    private boolean passwordShown = false;

    public ResetPasswordFragment() {
    }

    public static ResetPasswordFragment newInstance(String param1, String email) {
        ResetPasswordFragment fragment = new ResetPasswordFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_EMAIL, email);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_reset_password, container, false);
        ButterKnife.bind(this, rootView);
        // Created with each new view and holds this fragment as its view; it is detached in
        // onDestroy.
        presenter = new RecoverPasswordPresenter(this, getActivity());
        loader.setVisibility(View.GONE);
        mEmailEditTextView.setText(getArguments().getString(ARG_EMAIL));
        // Locked, so the password always goes to the email from the arguments.
        mEmailEditTextView.setEnabled(false);
        mSubmitButton.setOnClickListener(view -> {
            String password = mPasswordEditTextView.getText().toString();
            // Only the length is checked: at least 6 characters, so abcdef passes and abcde fails,
            // with spaces counted.
            if (password.length() < 6) {
                mPasswordEditTextView.setError("Password should at least be 6 characters long");
                return;
            }
            loader.setVisibility(View.VISIBLE);
            presenter.setNewPassword(mEmailEditTextView.getText().toString(), password);
        });
        return rootView;
    }

    /**
     * Shows or hides the typed password.
     */
    void passwordVisibilityToggle() {
        passwordShown = !passwordShown;
        // The variation is combined with TYPE_CLASS_TEXT, because a variation on its own sets no
        // input class.
        mPasswordEditTextView.setInputType(InputType.TYPE_CLASS_TEXT | (passwordShown
                ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_TEXT_VARIATION_PASSWORD));
        // Puts the cursor back at the end after the input type changes.
        mPasswordEditTextView.setSelection(mPasswordEditTextView.getText().length());
    }

    @Override
    public void onNewPasswordSet(ResetPasswordModelOutPut data) {
        // Second step: the customer is loaded only after the password is set, and the loader stays
        // up during the load.
        presenter.fetchCustomerDetails();
    }

    @Override
    public void onCustomerDataReceived(CustomerDetails data) {
        loader.setVisibility(View.GONE);
        // Posted as a plain event; any subscriber to CustomerDetails receives it.
        EventBus.getDefault().post(data);
    }

    @Override
    public void onFailure(String message) {
        loader.setVisibility(View.GONE);
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCustomerNotFound(String message) {
        // Handled like any other failure: the loader is hidden and the message is shown as a
        // toast.
        onFailure(message);
    }

    @Override
    public void onSuccess(ForgotPasswordOutPutModel data) {
    }

    @Override
    public void onVerified(LoginOutputModel data) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // mListener is non-null here because onAttach throws when the host does not implement the
        // interface.
        mListener.setUpToolbarText("Reset Password");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            // Fails at attach time rather than later, in onResume.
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
        // presenter is null if no view was ever created.
        if (presenter != null)
            presenter.detach();
        super.onDestroy();
    }

    public interface OnFragmentInteractionListener {
        void setUpToolbarText(String textToChange);

        void onFragmentInteraction(Uri uri);
    }
}
