/*
 * On any click, calls viewAllReviewsCards on the static ReviewsPagerFragment.mListener; the stored
 * fragment is not consulted.
 */
package com.talrolio.fitternity.fragments;

import android.view.View;

class ViewAllReviewsClickListener implements View.OnClickListener {
    final ReviewsPagerFragment fragment;

    ViewAllReviewsClickListener(ReviewsPagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ReviewsPagerFragment.mListener.viewAllReviewsCards();
    }
}
