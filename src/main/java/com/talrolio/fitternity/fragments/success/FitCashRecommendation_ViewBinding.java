/*
 * Looks up the recycler list and the skip text in an inflated layout and stores them in a
 * FitCashRecommendation's fields, then clears those fields on unbind so the views are no longer
 * held.
 */
package com.talrolio.fitternity.fragments.success;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolio.fitternity.R;

public class FitCashRecommendation_ViewBinding implements Unbinder {
  private FitCashRecommendation target;

  public FitCashRecommendation_ViewBinding(FitCashRecommendation target, View source) {
    this.target = target;

    target.otherOptionsRv = Utils.findRequiredViewAsType(source, R.id.other_options_rv, "field 'otherOptionsRv'", RecyclerView.class);
    target.skip = Utils.findRequiredViewAsType(source, R.id.skip, "field 'skip'", TextView.class);
  }

  @Override
  public void unbind() {
    FitCashRecommendation target = this.target;
    // A second unbind finds the target already cleared and fails here rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.otherOptionsRv = null;
    target.skip = null;
  }
}
