package com.talrolio.fitternity.fragments;

import android.view.View;

class LoginRegisterFragment$1 implements View.OnClickListener {
    final LoginRegisterFragment fragment;

    LoginRegisterFragment$1(LoginRegisterFragment loginRegisterFragment) {
        fragment = loginRegisterFragment;
    }

    /**
     * Hands sign-up to the host through mListener, which must be set before any click.
     */
    public void onClick(View v) {
        fragment.mListener.onSignUpFragmentCall();
    }
}
