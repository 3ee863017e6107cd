/*
 * Forwards a click on its view to the sign-in fragment's listener by calling onGPlusSignInClicked,
 * keeping no state of its own.
 */
package com.talrolio.fitternity.fragments;

import android.view.View;

class GPlusSignInClickListener implements View.OnClickListener {
    final SignInFragment fragment;

    GPlusSignInClickListener(SignInFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.mListener.onGPlusSignInClicked();
    }
}
