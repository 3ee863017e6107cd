/*
 * On click, notifies the listener held statically by UpcomingClassesPagerFragment, then opens
 * ViewAllServicesActivity with the fragment's vendorId under the "VendorId" extra.
 */
package com.talrolio.fitternity.fragments;

import android.content.Intent;
import android.view.View;

import com.talrolio.fitternity.activities.ViewAllServicesActivity;

class ViewAllClickListener implements View.OnClickListener {
    final UpcomingClassesPagerFragment fragment;

    ViewAllClickListener(UpcomingClassesPagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // mListener is read through the class, not through this fragment, so every instance calls
        // the same listener.
        UpcomingClassesPagerFragment.mListener.viewAllUpcomingClassesCards();
        Intent intent = new Intent(fragment.getActivity(), ViewAllServicesActivity.class);
        intent.putExtra("VendorId", fragment.vendorId);
        fragment.startActivity(intent);
    }
}
