/*
 * Opens the sign-up screen on click by replacing whatever fills content_frame_signin in the
 * hosting activity with a new SignUpFragment tagged "SignUpFragment".
 */
package com.talrolio.fitternity.fragments;

import android.view.View;

import com.talrolio.fitternity.R;

class SignUpClickListener implements View.OnClickListener {
    final SignInFragment fragment;

    SignUpClickListener(SignInFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        SignUpFragment fragment = new SignUpFragment();
        // Adding the transaction to the back stack lets Back restore the sign-in screen that was
        // replaced.
        this.fragment.getActivity().getSupportFragmentManager()
                .beginTransaction()
                .addToBackStack(null)
                .replace(R.id.content_frame_signin, fragment, "SignUpFragment")
                .commit();
    }
}
