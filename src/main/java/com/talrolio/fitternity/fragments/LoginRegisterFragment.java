/*
 * Four entry buttons, each forwarding its tap to the host through OnFragmentInteractionListener.
 * Register, login and Google use small static listener classes that read the fragment's mListener
 * at click time. Facebook first registers a callback with the SDK's LoginManager, then hands the
 * new CallbackManager to the host. onAttach requires the host to implement the interface, and
 * onDetach drops it.
 */
package com.talrolio.fitternity.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrolio.fitternity.R;
import com.talrolio.fitternity.api.ApiManager;
import com.talrolio.fitternity.ui.BaseFragment;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

/**
 * Choice between register, login, Facebook and Google; each tap is handed to the host activity.
 */
public class LoginRegisterFragment extends BaseFragment {

    @BindView(R.id.register_container) RelativeLayout mSignUp;
    @BindView(R.id.login_container) RelativeLayout mLogin;
    @BindView(R.id.fb_container) RelativeLayout fbLogin;
    @BindView(R.id.g_plus_container) RelativeLayout gPlusLogin;

    /**
     * Package-private so the nested listener classes can reach it; set in onAttach and nulled in
     * onDetach.
     */
    OnFragmentInteractionListener mListener;

    public LoginRegisterFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_login_register, container, false);
        ButterKnife.bind(this, rootView);
        mSignUp.setOnClickListener(new RegisterClickListener(this));
        mLogin.setOnClickListener(new LoginClickListener(this));
        gPlusLogin.setOnClickListener(new GoogleSignInClickListener(this));
        fbLogin.setOnClickListener(view -> {
            // A new CallbackManager and callback are made on every tap. The Facebook SDK reports
            // the login outcome to the callback only once the activity result is passed into this
            // manager.
            CallbackManager callbackManager = CallbackManager.Factory.create();
            LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
                @Override
                public void onSuccess(LoginResult loginResult) {
                    // Only success does anything: the login result goes to ApiManager to fetch the
                    // user's details, while cancel and error are ignored.
                    ApiManager.getUserDetailsFromFacebook(loginResult);
                }

                @Override
                public void onCancel() {
                }

                @Override
                public void onError(FacebookException error) {
                }
            });
            // The fragment keeps no reference to the manager, so the host must hold it for the
            // result to reach the callback above.
            mListener.onFbLoginFragmnetCall(callbackManager);
        });
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast with ClassCastException when the host does not implement the interface. The
        // click handlers can therefore call mListener without a null check while attached.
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
        // Cleared so a detached fragment does not hold on to its host activity.
        mListener = null;
    }

    public interface OnFragmentInteractionListener {
        void onSignUpFragmentCall();

        void onLoginFragmentCall();

        void onGPlusSignInClicked();

        void onFbLoginFragmnetCall(CallbackManager callbackManager);
    }

    /**
     * Holds the fragment rather than the listener, so the host set by a later onAttach is the one
     * called.
     */
    static class RegisterClickListener implements View.OnClickListener {
        final LoginRegisterFragment fragment;

        RegisterClickListener(LoginRegisterFragment loginRegisterFragment) {
            fragment = loginRegisterFragment;
        }

        /**
         * Hands sign-up to the host through mListener, which must be set before any click.
         */
        public void onClick(View v) {
            fragment.mListener.onSignUpFragmentCall();
        }
    }

    /**
     * Same pattern as RegisterClickListener, for the login button.
     */
    static class LoginClickListener implements View.OnClickListener {
        final LoginRegisterFragment fragment;

        LoginClickListener(LoginRegisterFragment loginRegisterFragment) {
            fragment = loginRegisterFragment;
        }

        /**
         * Hands login to the host through mListener, which must be non-null when clicked.
         */
        public void onClick(View v) {
            fragment.mListener.onLoginFragmentCall();
        }
    }

    /**
     * Same pattern again, for the Google sign-in button.
     */
    static class GoogleSignInClickListener implements View.OnClickListener {
        final LoginRegisterFragment fragment;

        GoogleSignInClickListener(LoginRegisterFragment loginRegisterFragment) {
            fragment = loginRegisterFragment;
        }

        /**
         * Forwards the Google sign-in tap to the host through mListener.
         */
        public void onClick(View v) {
            fragment.mListener.onGPlusSignInClicked();
        }
    }
}
