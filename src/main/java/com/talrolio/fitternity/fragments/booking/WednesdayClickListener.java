/*
 * On click, resets the day buttons with selector 2, stores "Tuesday-Thursday-Saturday" as the
 * preferred day and highlights WedButton on the shared fragment.
 */
package com.talrolio.fitternity.fragments.booking;

import android.view.View;

class WednesdayClickListener implements View.OnClickListener {

    final ManualBookingFragment fragment;

    WednesdayClickListener(ManualBookingFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        fragment.resetDayButtonColors(2);
        fragment.prefferedDay = "Tuesday-Thursday-Saturday";
        fragment.selectButton(fragment.WedButton);
    }
}
