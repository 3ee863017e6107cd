/*
 * Picks one of two confirmation texts from the SKIPPED argument and sends the explore button back
 * to Dashboard.
 */
package com.talrolio.fitternity.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrolio.fitternity.R;
import com.talrolio.fitternity.activities.Dashboard;
import com.talrolio.fitternity.ui.BaseFragment;

/**
 * The page after inviting: it thanks the user, or, when the invite step was skipped, says nobody
 * was invited. Explore leads back to the dashboard.
 */
public class FriendsInvitedFragment extends BaseFragment {

    @BindView(R.id.confirm_message)
    TextView subTitle;

    public static FriendsInvitedFragment newInstance(boolean skipped) {
        FriendsInvitedFragment fragment = new FriendsInvitedFragment();
        Bundle args = new Bundle();
        args.putBoolean("SKIPPED", skipped);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_friends_invited, container, false);
        ButterKnife.bind(this, rootView);
        // Missing arguments count as not skipped, so the thanks text is shown.
        if (getArguments() != null && getArguments().getBoolean("SKIPPED")) {
            subTitle.setText("You can invite your friends any time from your bookings.");
        } else {
            subTitle.setText("Your friends have been invited. We will let you know when they join.");
        }
        return rootView;
    }

    @OnClick(R.id.explore_more_friends)
    void explore(Button button) {
        Intent intent = new Intent(getActivity(), Dashboard.class);
        // With CLEAR_TOP, an existing Dashboard in the task has the activities above it closed;
        // finishing the host removes this screen as well.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        getActivity().finish();
    }
}
