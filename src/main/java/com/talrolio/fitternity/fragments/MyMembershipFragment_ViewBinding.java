/*
 * Assigns the membership screen's recycler view, empty-state text and container, buy button and
 * shimmer loader to MyMembershipFragment's @BindView fields when ButterKnife.bind runs, and nulls
 * them again in unbind.
 */
package com.talrolio.fitternity.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolio.fitternity.R;

import io.supercharge.shimmerlayout.ShimmerLayout;

public class MyMembershipFragment_ViewBinding implements Unbinder {
  private MyMembershipFragment target;

  public MyMembershipFragment_ViewBinding(MyMembershipFragment target, View source) {
    this.target = target;

    // All five lookups are required, so the layout inflated in onCreateView must hold each id with
    // a matching view type, or binding throws.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_membership_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mNoMembershipTv = Utils.findRequiredViewAsType(source, R.id.no_membership_data, "field 'mNoMembershipTv'", TextView.class);
    target.noSearchDataContainer = Utils.findRequiredViewAsType(source, R.id.no_search_data_container, "field 'noSearchDataContainer'", LinearLayout.class);
    target.mBuyButton = Utils.findRequiredViewAsType(source, R.id.buy_button, "field 'mBuyButton'", Button.class);
    target.shimmerLayout = Utils.findRequiredViewAsType(source, R.id.shimmerLayout, "field 'shimmerLayout'", ShimmerLayout.class);
  }

  @Override
  public void unbind() {
    MyMembershipFragment target = this.target;
    // A second unbind throws because the first one has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mNoMembershipTv = null;
    target.noSearchDataContainer = null;
    target.mBuyButton = null;
    target.shimmerLayout = null;
  }
}
