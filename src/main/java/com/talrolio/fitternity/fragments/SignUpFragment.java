/*
 * Collects a name, an email and a password, checks them in that order and, when all three pass,
 * sends them to the register API; no reply is handled inside this class. The host activity must
 * implement OnFragmentInteractionListener, because onAttach throws for any other host, so later
 * calls on mListener assume it is set. Facebook and Google taps are forwarded to the host.
 * hideLoader lets outside code hide the loader overlay, which onCreateView starts hidden.
 */
package com.talrolio.fitternity.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrolio.fitternity.R;
import com.talrolio.fitternity.api.ApiManager;
import com.talrolio.fitternity.models.CustomFont.RalewayMediumEditText;
import com.talrolio.fitternity.ui.BaseFragment;
import com.talrolio.fitternity.utils.SharedPreferenceUtils;
import com.facebook.CallbackManager;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Email sign-up inside LoginRegisterActivity: name, email and password go to the register API,
 * whose RegisterOutputModel event the activity handles. Facebook and Google sign-up go through the
 * activity too.
 */
public class SignUpFragment extends BaseFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    @BindView(R.id.referral_editText) RalewayMediumEditText referralEditText;
    @BindView(R.id.firstname_editText) EditText mFirstNameView;
    @BindView(R.id.firstname_editText_input) TextInputLayout mFirstNameViewInputLayout;
    @BindView(R.id.email_editText) EditText mEmailIdView;
    @BindView(R.id.email_editText_input) TextInputLayout mEmailIdViewInputLayout;
    @BindView(R.id.password_editText) EditText mPasswordView;
    @BindView(R.id.password_editText_input) TextInputLayout mPasswordViewInputLayout;
    @BindView(R.id.btnJoinNow) TextView mRegisterButton;
    @BindView(R.id.fb_container) RelativeLayout mFBSignUp;
    @BindView(R.id.g_plus_container) RelativeLayout mGplusSignUp;
    @BindView(R.id.show_password) TextView tvShowPassword;
    @BindView(R.id.rl_loader) RelativeLayout loader;

    private OnFragmentInteractionListener mListener;
    /**
     * Starts false, so the first passwordVisibilityToggle call shows the password and labels the
     * control HIDE.
     */
    private boolean passwordShown = false;

    public SignUpFragment() {
    }

    /**
     * Both strings go into the arguments bundle, so they survive recreation through the empty
     * constructor; a null param is stored as null.
     */
    public static SignUpFragment newInstance(String param1, String param2) {
        SignUpFragment fragment = new SignUpFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_sign_up, container, false);
        ButterKnife.bind(this, rootView);
        // The overlay starts hidden on each new view, and hideLoader is the only other place in
        // this class that changes it.
        loader.setVisibility(View.GONE);

        mRegisterButton.setOnClickListener(view -> {
            // Name and email are trimmed, so "  runner  " is sent as "runner". The password is
            // taken as typed, so spaces count toward its length.
            String name = mFirstNameView.getText().toString().trim();
            String email = mEmailIdView.getText().toString().trim();
            String password = mPasswordView.getText().toString();
            // Clearing all three errors first means only the field that fails on this attempt
            // shows a message.
            mFirstNameViewInputLayout.setError(null);
            mEmailIdViewInputLayout.setError(null);
            mPasswordViewInputLayout.setError(null);
            // Each check returns at its first failure, so at most one error shows, and the order
            // is name, email, then password.
            if (name.isEmpty()) {
                mFirstNameViewInputLayout.setError("Please enter your name");
                return;
            }
            if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                mEmailIdViewInputLayout.setError("Please enter a valid email");
                return;
            }
            // Six characters is the minimum: "abc123" passes and "abc12" is rejected.
            if (password.length() < 6) {
                mPasswordViewInputLayout.setError("Password should at least be 6 characters long");
                return;
            }
            // The activity's onEvent(RegisterOutputModel) handles the answer.
            ApiManager.getInstance(getActivity());
            // Empty strings fill the second, fifth and seventh arguments, and the city is the one
            // saved in SharedPreferenceUtils.
            ApiManager.callRegisterApi(name, "", email, password, "",
                    SharedPreferenceUtils.getInstance(getActivity()).getCustomerSelectedCity(), "");
        });
        mGplusSignUp.setOnClickListener(view -> mListener.signUpOnGPlusSignInClicked());
        // SignInFragment.facebookLogin(true) supplies the CallbackManager that the host receives
        // with the sign-up request.
        mFBSignUp.setOnClickListener(view -> mListener.SignUpOnFbLoginFragmnetCall(SignInFragment.facebookLogin(true)));
        return rootView;
    }

    /**
     * Shows or hides the typed password; the toggle's label names the next action.
     */
    void passwordVisibilityToggle() {
        // The flag is flipped first, so the input type and the label both describe the new state.
        passwordShown = !passwordShown;
        mPasswordView.setInputType(InputType.TYPE_CLASS_TEXT | (passwordShown
                ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_TEXT_VARIATION_PASSWORD));
        // Changing the input type can move the cursor, so it is put back after the last character.
        mPasswordView.setSelection(mPasswordView.getText().length());
        tvShowPassword.setText(passwordShown ? "HIDE" : "SHOW");
    }

    public void hideLoader() {
        // loader is null until onCreateView binds the views, so an earlier call does nothing.
        if (loader != null)
            loader.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // No null check is needed here, because onAttach either sets mListener or throws.
        mListener.setUpToolbarText("Sign Up");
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

        void SignUpOnFbLoginFragmnetCall(CallbackManager callbackManager);

        void signUpOnGPlusSignInClicked();
    }
}
