/*
 * On click, resets the day buttons with selector 1, stores "Monday-Wednesday-Friday" as the
 * preferred day and highlights mondayButton on the shared fragment.
 */
package com.talrolio.fitternity.fragments.booking;

import android.view.View;

class MondayClickListener implements View.OnClickListener {

    final ManualBookingFragment fragment;

    MondayClickListener(ManualBookingFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        fragment.resetDayButtonColors(1);
        fragment.prefferedDay = "Monday-Wednesday-Friday";
        fragment.selectButton(fragment.mondayButton);
    }
}
