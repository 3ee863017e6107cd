/*
 * Click handler that, on any tap, asks the static listener held by MembershipOffersPagerFragment
 * to start buying a membership and ignores the tapped view.
 */
package com.talrolio.fitternity.fragments;

import android.view.View;

class BuyMembershipClickListener implements View.OnClickListener {
    final MembershipOffersPagerFragment fragment;

    BuyMembershipClickListener(MembershipOffersPagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        MembershipOffersPagerFragment.mListener.buyMembership();

    }
}
