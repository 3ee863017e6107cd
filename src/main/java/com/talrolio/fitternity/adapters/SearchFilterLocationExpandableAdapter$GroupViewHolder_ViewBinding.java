/*
 * Connects GroupViewHolder's expand indicator, clickable container and cluster name label to views
 * found in the group row by id, then detaches them on unbind by nulling each field and the stored
 * holder.
 */
package com.talrolio.fitternity.adapters;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolio.fitternity.view.widget.ExpandableItemIndicator;
import com.talrolio.fitternity.R;

/**
 * Binds the three group row views.
 */
public class SearchFilterLocationExpandableAdapter$GroupViewHolder_ViewBinding implements Unbinder {
  private SearchFilterLocationExpandableAdapter.GroupViewHolder target;

  public SearchFilterLocationExpandableAdapter$GroupViewHolder_ViewBinding(
      SearchFilterLocationExpandableAdapter.GroupViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row, and the quoted text names the field in
    // that error.
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.expand_state, "field 'mIndicator'", ExpandableItemIndicator.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    target.clusterName = Utils.findRequiredViewAsType(source, R.id.cluster_name, "field 'clusterName'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchFilterLocationExpandableAdapter.GroupViewHolder target = this.target;
    // Nulling the stored holder first makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIndicator = null;
    target.container = null;
    target.clusterName = null;
  }
}
