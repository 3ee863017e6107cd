/*
 * Opens the membership screen when a profile view is clicked. onClick builds an explicit Intent
 * for MyMembershipActivity, using the profile fragment's activity as the context, and starts it
 * through the fragment.
 */
package com.talrolio.fitternity.fragments;

import android.content.Intent;
import android.view.View;

import com.talrolio.fitternity.activities.MyMembershipActivity;

class MyMembershipClickListener implements View.OnClickListener {
    private final ViewProfileFragment fragment;

    MyMembershipClickListener(ViewProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Intent membership = new Intent(fragment.getActivity(), MyMembershipActivity.class);
        fragment.startActivity(membership);
    }
}
