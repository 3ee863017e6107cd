/*
 * Closes the hosting activity when the bound view is clicked, by calling finish() on the
 * fragment's activity.
 */
package com.talrolio.fitternity.fragments.booking;

import android.view.View;

class FinishClickListener implements View.OnClickListener {

    final ManualBookingFragment fragment;

    FinishClickListener(ManualBookingFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        fragment.getActivity().finish();
    }
}
