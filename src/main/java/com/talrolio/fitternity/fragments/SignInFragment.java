/*
 * Signs a user in with email and password and routes the other login choices. onCreateView creates
 * an EmailSignInPresenter bound to this view and wires each control. The sign-in button checks the
 * input before handing it to the presenter. Forgot password and Facebook go to the host through
 * OnFragmentInteractionListener, and sign-up and Google go through listener classes given this
 * fragment. The presenter answers through the EmailSignInContract.View methods, and onDestroy
 * detaches it.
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrolio.fitternity.R;
import com.talrolio.fitternity.api.ApiManager;
import com.talrolio.fitternity.models.CustomerDetails.CustomerDetails;
import com.talrolio.fitternity.models.rest.LoginOutputModel;
import com.talrolio.fitternity.presenter.login.EmailSignInContract;
import com.talrolio.fitternity.presenter.login.EmailSignInPresenter;
import com.talrolio.fitternity.ui.BaseFragment;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.material.textfield.TextInputLayout;

import de.greenrobot.event.EventBus;

/**
 * Email and password sign-in inside LoginRegisterActivity: EmailSignInPresenter checks the
 * credentials, and the signed-in answer goes to the activity as a LoginOutputModel event; the
 * activity hides the loader again.
 */
public class SignInFragment extends BaseFragment implements EmailSignInContract.View {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    @BindView(R.id.user_email) EditText userNameEditText;
    @BindView(R.id.user_email_input) TextInputLayout userNameEditTextInputLayout;
    @BindView(R.id.user_password) EditText passwordEditText;
    @BindView(R.id.user_password_input) TextInputLayout passwordEditTextInputLayout;
    @BindView(R.id.login_container) TextView signinButton;
    @BindView(R.id.show_password) TextView tvShowPassword;
    @BindView(R.id.forgot_password) TextView mForgotPassword;
    @BindView(R.id.fb_container) RelativeLayout fbLogin;
    @BindView(R.id.g_plus_container) RelativeLayout gPlusLogin;
    @BindView(R.id.rl_loader) RelativeLayout loader;
    @BindView(R.id.sign_up_here) TextView mSignupView;

    OnFragmentInteractionListener mListener;
    /**
     * Starts false, matching a hidden password; passwordVisibilityToggle flips it.
     */
    private boolean passwordShown = false;
    private EmailSignInPresenter presenter;

    public SignInFragment() {
    }

    public static SignInFragment newInstance(String param1, String param2) {
        SignInFragment fragment = new SignInFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_sign_in, container, false);
        ButterKnife.bind(this, rootView);
        presenter = new EmailSignInPresenter(this, getActivity());
        // The loader starts hidden each time the view is made.
        loader.setVisibility(View.GONE);

        signinButton.setOnClickListener(view -> {
            String email = userNameEditText.getText().toString().trim();
            String password = passwordEditText.getText().toString();
            // Old errors are cleared first so only the current failure shows.
            userNameEditTextInputLayout.setError(null);
            passwordEditTextInputLayout.setError(null);
            if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                userNameEditTextInputLayout.setError("Please enter a valid email");
                return;
            }
            // The password is not trimmed, so spaces count: "  abcd" is six characters and passes.
            if (password.length() < 6) {
                passwordEditTextInputLayout.setError("Password should at least be 6 characters long");
                return;
            }
            // The loader shows only once both checks pass; onFailure or the host hides it again.
            loader.setVisibility(View.VISIBLE);
            presenter.signIn(email, password);
        });
        mForgotPassword.setOnClickListener(view -> mListener.callForgotPasswordPage());
        mSignupView.setOnClickListener(new SignUpClickListener(this));
        gPlusLogin.setOnClickListener(new GPlusSignInClickListener(this));
        // Each click builds a new callback manager and passes it to the host.
        fbLogin.setOnClickListener(view -> mListener.onFbLoginFragmnetCall(facebookLogin(false)));
        return rootView;
    }

    /**
     * A callback manager whose Facebook login reads the profile for sign-in (or sign-up); the
     * host starts the login with it. SignUpFragment shares it.
     */
    static CallbackManager facebookLogin(boolean signUp) {
        // Each call registers the callback on the shared LoginManager with a new manager.
        CallbackManager callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // The flag picks which ApiManager request reads the Facebook profile.
                if (signUp) {
                    ApiManager.signUpGetUserDetailsFromFacebook(loginResult);
                } else {
                    ApiManager.getUserDetailsFromFacebook(loginResult);
                }
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException error) {
            }
        });
        return callbackManager;
    }

    /**
     * Shows or hides the typed password; the toggle's label names the next action.
     */
    void passwordVisibilityToggle() {
        passwordShown = !passwordShown;
        // Combines the text class with the visible or hidden password variation, chosen by the new
        // state.
        passwordEditText.setInputType(InputType.TYPE_CLASS_TEXT | (passwordShown
                ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_TEXT_VARIATION_PASSWORD));
        // Puts the cursor back at the end after the input type changes.
        passwordEditText.setSelection(passwordEditText.getText().length());
        tvShowPassword.setText(passwordShown ? "HIDE" : "SHOW");
    }

    public void hideLoader() {
        // Checked because the view may be gone when this is called.
        if (loader != null)
            loader.setVisibility(View.GONE);
    }

    /**
     * The host stores the token and finishes the login (onEvent(LoginOutputModel)).
     */
    @Override
    public void onSuccess(LoginOutputModel data) {
        // Posted to every EventBus subscriber of LoginOutputModel; the loader stays up here.
        EventBus.getDefault().post(data);
    }

    @Override
    public void onFailure(String message) {
        // A failure ends the wait here and shows the presenter's message.
        hideLoader();
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCustomerDataReceived(CustomerDetails data) {
    }

    @Override
    public void onDestroy() {
        // presenter is null if no view was ever made.
        if (presenter != null)
            presenter.detach();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sets the host's toolbar title each time this page shows.
        mListener.setUpToolbarText("Login");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The listener is required: a host without it fails at attach.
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

    /**
     * Host callbacks for the toolbar text, the Facebook callback manager, Google sign-in and the
     * forgot password page.
     */
    public interface OnFragmentInteractionListener {
        void setUpToolbarText(String textToChange);

        void onFbLoginFragmnetCall(CallbackManager callbackManager);

        void onGPlusSignInClicked();

        void callForgotPasswordPage();
    }
}
