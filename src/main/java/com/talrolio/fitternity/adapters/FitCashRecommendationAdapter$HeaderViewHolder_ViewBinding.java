/*
 * Looks up the header and sub-header text views in the header row and stores them on the holder's
 * fields. unbind releases both views. The lookups throw if a required id is absent from the
 * inflated layout.
 */
package com.talrolio.fitternity.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolio.fitternity.R;

public class FitCashRecommendationAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private FitCashRecommendationAdapter.HeaderViewHolder target;

  public FitCashRecommendationAdapter$HeaderViewHolder_ViewBinding(
      FitCashRecommendationAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", TextView.class);
    target.subHeader = Utils.findRequiredViewAsType(source, R.id.sub_header, "field 'subHeader'", TextView.class);
  }

  @Override
  public void unbind() {
    FitCashRecommendationAdapter.HeaderViewHolder target = this.target;
    // Clearing this.target first makes any later unbind call fail here, so each binding is
    // released exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
    target.subHeader = null;
  }
}
