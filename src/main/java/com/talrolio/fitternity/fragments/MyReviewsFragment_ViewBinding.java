/*
 * Looks up the review list, the no-results layout and two ShimmerLayout views in the fragment's
 * root view, and stores them in MyReviewsFragment's fields. Each lookup uses ButterKnife's
 * Utils.findRequiredViewAsType, which throws when an id is missing or the view has another type.
 */
package com.talrolio.fitternity.fragments;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolio.fitternity.R;

import io.supercharge.shimmerlayout.ShimmerLayout;

public class MyReviewsFragment_ViewBinding implements Unbinder {
  private MyReviewsFragment target;

  public MyReviewsFragment_ViewBinding(MyReviewsFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.reviews_recycler, "field 'recyclerView'", RecyclerView.class);
    target.noResults = Utils.findRequiredViewAsType(source, R.id.no_results_layout, "field 'noResults'", LinearLayout.class);
    target.shimmerLayout = Utils.findRequiredViewAsType(source, R.id.simmerLayout, "field 'shimmerLayout'", ShimmerLayout.class);
    target.shimmerPage = Utils.findRequiredViewAsType(source, R.id.shimmerPage, "field 'shimmerPage'", ShimmerLayout.class);
  }

  @Override
  public void unbind() {
    // Copying the target and then nulling the instance field makes a second unbind throw rather
    // than run again. Nulling the fields stops the fragment from keeping the old views.
    MyReviewsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.noResults = null;
    target.shimmerLayout = null;
    target.shimmerPage = null;
  }
}
