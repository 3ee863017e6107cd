package com.talrolio.fitternity.fragments;

import android.view.View;

class LoginRegisterFragment$2 implements View.OnClickListener {
    final LoginRegisterFragment fragment;

    LoginRegisterFragment$2(LoginRegisterFragment loginRegisterFragment) {
        fragment = loginRegisterFragment;
    }

    /**
     * Hands login to the host through mListener, which must be non-null when clicked.
     */
    public void onClick(View v) {
        fragment.mListener.onLoginFragmentCall();
    }
}
