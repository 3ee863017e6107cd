/*
 * Shows the confirmation text that InviteFriendSelect puts in INVITE_CONFIRM after the invites are
 * posted. No thanks moves on to OtherOptions with the same arguments.
 */
package com.talrolio.fitternity.fragments.success;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.talrolio.fitternity.R;
import com.talrolio.fitternity.ui.BaseFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * Shown once the invites are sent: the invite's confirmation text ("INVITE_CONFIRM"). No
 * thanks goes on to the other options.
 */
public class InviteConfirmed extends BaseFragment {

    @BindView(R.id.headline) TextView headline;
    @BindView(R.id.no_thanks) TextView noThanks;
    @BindView(R.id.invite_confirmed_message) TextView inviteConfirmedMessage;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_invite_confirmed, container, false);
        ButterKnife.bind(this, view);
        headline.setText("Invites sent");
        // A missing INVITE_CONFIRM key gives null, which the text view shows as empty.
        if (getArguments() != null) inviteConfirmedMessage.setText(getArguments().getString("INVITE_CONFIRM"));
        noThanks.setOnClickListener(v -> {
            Fragment next = new OtherOptions();
            next.setArguments(getArguments());
            // Uses the same SELECT_FRIENDS tag as InviteFriendSelect's own steps and adds a back
            // stack entry, so back returns to this confirmation.
            getActivity().getSupportFragmentManager().beginTransaction()
                    .replace(((View) getView().getParent()).getId(), next, "SELECT_FRIENDS").addToBackStack(null).commitAllowingStateLoss();
        });
        return view;
    }
}
