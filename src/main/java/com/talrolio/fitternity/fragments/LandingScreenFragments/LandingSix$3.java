package com.talrolio.fitternity.fragments.LandingScreenFragments;

import android.view.View;

/**
 * Click handler for LandingSix that passes the tap on to the fragment's mListener as a skip
 * request.
 */
class LandingSix$3 implements View.OnClickListener {
    final LandingSix landingSix;

    LandingSix$3(LandingSix landingSix) {
        this.landingSix = landingSix;
    }

    @Override
    public void onClick(View view) {
        // mListener is read when the tap happens, so it must be set before the view can be
        // clicked.
        this.landingSix.mListener.onSkipClicked();
    }
}
