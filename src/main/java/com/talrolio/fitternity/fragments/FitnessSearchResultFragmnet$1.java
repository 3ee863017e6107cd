package com.talrolio.fitternity.fragments;

import android.view.View;

class FitnessSearchResultFragmnet$1 implements View.OnClickListener {
    final FitnessSearchResultFragmnet fragment;

    FitnessSearchResultFragmnet$1(FitnessSearchResultFragmnet fitnessSearchResultFragmnet) {
        fragment = fitnessSearchResultFragmnet;
    }

    /**
     * 8 is View.GONE. This hides the no-result panel, then hands focus to the toolbar through the
     * listener.
     */
    public void onClick(View v) {
        fragment.noResultContainer.setVisibility(8);
        fragment.mListener.setFocusOnToolbar();
    }
}
