package com.talrolio.fitternity.fragments.LandingScreenFragments;

import android.view.View;

/**
 * Click handler for LandingSix that passes the tap on to the fragment's mListener as a login
 * request.
 */
class LandingSix$1 implements View.OnClickListener {
    final LandingSix landingSix;

    LandingSix$1(LandingSix landingSix) {
        this.landingSix = landingSix;
    }

    @Override
    public void onClick(View view) {
        // mListener is read when the tap happens, not when this handler is built, so it must be
        // set before the view can be clicked.
        this.landingSix.mListener.onLoginClicked();
    }
}
