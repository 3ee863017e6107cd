package com.talrolio.fitternity.fragments;

import android.view.View;

class LoginRegisterFragment$3 implements View.OnClickListener {
    final LoginRegisterFragment fragment;

    LoginRegisterFragment$3(LoginRegisterFragment loginRegisterFragment) {
        fragment = loginRegisterFragment;
    }

    /**
     * Forwards the Google sign-in tap to the host through mListener.
     */
    public void onClick(View v) {
        fragment.mListener.onGPlusSignInClicked();
    }
}
