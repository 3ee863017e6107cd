/*
 * Looks up the trials list, the empty-state text, the empty-state container and the shimmer
 * placeholder in the given view and assigns them to a ShowTrialsFragmentPassed's fields. Each
 * lookup throws, naming the field, when its id is missing or holds another view type.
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

public class ShowTrialsFragmentPassed_ViewBinding implements Unbinder {
  private ShowTrialsFragmentPassed target;

  public ShowTrialsFragmentPassed_ViewBinding(ShowTrialsFragmentPassed target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.trials_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.noTrailsTv = Utils.findRequiredViewAsType(source, R.id.no_trial_data, "field 'noTrailsTv'", TextView.class);
    target.noSearchDataContainer = Utils.findRequiredViewAsType(source, R.id.no_search_data_container, "field 'noSearchDataContainer'", LinearLayout.class);
    target.shimmerLayout = Utils.findRequiredViewAsType(source, R.id.shimmer_layout, "field 'shimmerLayout'", ShimmerLayout.class);
  }

  @Override
  public void unbind() {
    ShowTrialsFragmentPassed target = this.target;
    // unbind may run only once: the target reference is cleared before the fields, so a second
    // call hits this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.noTrailsTv = null;
    target.noSearchDataContainer = null;
    target.shimmerLayout = null;
  }
}
