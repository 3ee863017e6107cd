/*
 * Binds the four view fields of RewardsFragment to views found by id in its inflated layout, and
 * fails if any view is missing or has the wrong type. The constructor runs when ButterKnife.bind
 * is called.
 */
package com.talrolio.fitternity.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolio.fitternity.R;

import io.supercharge.shimmerlayout.ShimmerLayout;

public class RewardsFragment_ViewBinding implements Unbinder {
  private RewardsFragment target;

  public RewardsFragment_ViewBinding(RewardsFragment target, View source) {
    this.target = target;

    target.rewards_recycler = Utils.findRequiredViewAsType(source, R.id.rewards_recycler, "field 'rewards_recycler'", RecyclerView.class);
    target.noResults = Utils.findRequiredViewAsType(source, R.id.no_results_layout, "field 'noResults'", LinearLayout.class);
    target.shimmerLayout = Utils.findRequiredViewAsType(source, R.id.shimmer_layout, "field 'shimmerLayout'", ShimmerLayout.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    RewardsFragment target = this.target;
    // unbind works only once: it nulls target, so a second call throws instead of clearing fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rewards_recycler = null;
    target.noResults = null;
    target.shimmerLayout = null;
    target.textView = null;
  }
}
