/*
 * Opens the trials screen on click. onClick builds an explicit Intent for MyTrialsActivity, using
 * the profile fragment's activity as the context, and starts it through the fragment.
 */
package com.talrolio.fitternity.fragments;

import android.content.Intent;
import android.view.View;

import com.talrolio.fitternity.activities.MyTrialsActivity;

class MyTrialsClickListener implements View.OnClickListener {
    private final ViewProfileFragment fragment;

    MyTrialsClickListener(ViewProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Intent trial = new Intent(fragment.getActivity(), MyTrialsActivity.class);
        fragment.startActivity(trial);
    }
}
