/*
 * On click, resets the day buttons with selector 3, stores "Saturday-Sunday" as the preferred day
 * and highlights FriButton on the shared fragment.
 */
package com.talrolio.fitternity.fragments.booking;

import android.view.View;

class FridayClickListener implements View.OnClickListener {

    final ManualBookingFragment fragment;

    FridayClickListener(ManualBookingFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        fragment.resetDayButtonColors(3);
        fragment.prefferedDay = "Saturday-Sunday";
        fragment.selectButton(fragment.FriButton);
    }
}
