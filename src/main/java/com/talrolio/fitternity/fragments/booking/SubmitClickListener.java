/*
 * Forwards a click on the bound view to the fragment's submit(), keeping no state of its own.
 */
package com.talrolio.fitternity.fragments.booking;

import android.view.View;

class SubmitClickListener implements View.OnClickListener {

    final ManualBookingFragment fragment;

    SubmitClickListener(ManualBookingFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        fragment.submit();
    }
}
