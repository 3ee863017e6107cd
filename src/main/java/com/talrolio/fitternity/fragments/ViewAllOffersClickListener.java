/*
 * Click handler that, for any tapped view, asks the static listener on
 * MembershipOffersPagerFragment to show all membership offer cards.
 */
package com.talrolio.fitternity.fragments;

import android.view.View;

class ViewAllOffersClickListener implements View.OnClickListener {
    final MembershipOffersPagerFragment fragment;

    ViewAllOffersClickListener(MembershipOffersPagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        MembershipOffersPagerFragment.mListener.viewAllMembershipOffersCards();
    }
}
