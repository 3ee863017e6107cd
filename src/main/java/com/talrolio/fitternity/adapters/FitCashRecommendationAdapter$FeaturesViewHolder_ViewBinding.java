/*
 * Binds the key and value text views of a feature row holder by looking up their ids in the row
 * view. The constructor fails at once if either view is missing. unbind nulls both fields and may
 * run only once per binding.
 */
package com.talrolio.fitternity.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolio.fitternity.R;

public class FitCashRecommendationAdapter$FeaturesViewHolder_ViewBinding implements Unbinder {
  private FitCashRecommendationAdapter.FeaturesViewHolder target;

  public FitCashRecommendationAdapter$FeaturesViewHolder_ViewBinding(
      FitCashRecommendationAdapter.FeaturesViewHolder target, View source) {
    this.target = target;

    target.key = Utils.findRequiredViewAsType(source, R.id.key, "field 'key'", TextView.class);
    target.value = Utils.findRequiredViewAsType(source, R.id.value, "field 'value'", TextView.class);
  }

  @Override
  public void unbind() {
    FitCashRecommendationAdapter.FeaturesViewHolder target = this.target;
    // A second call finds target already null and throws instead of touching a released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.key = null;
    target.value = null;
  }
}
