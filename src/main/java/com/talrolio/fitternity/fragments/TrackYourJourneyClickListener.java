/*
 * Opens the journey tracking screen on click. onClick builds an explicit Intent for
 * TrackYourJourneyActivity, using the profile fragment's activity as the context, and starts it
 * through the fragment.
 */
package com.talrolio.fitternity.fragments;

import android.content.Intent;
import android.view.View;

import com.talrolio.fitternity.activities.TrackYourJourneyActivity;

class TrackYourJourneyClickListener implements View.OnClickListener {
    private final ViewProfileFragment fragment;

    TrackYourJourneyClickListener(ViewProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Intent trackYourJourney = new Intent(fragment.getActivity(), TrackYourJourneyActivity.class);
        fragment.startActivity(trackYourJourney);
    }
}
