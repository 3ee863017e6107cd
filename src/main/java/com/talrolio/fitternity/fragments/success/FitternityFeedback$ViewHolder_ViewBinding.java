/*
 * Fills a FitternityFeedback rating row holder's image field from the row view and nulls it again
 * on unbind, so the holder stops referencing the view.
 */
package com.talrolio.fitternity.fragments.success;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolio.fitternity.R;

public class FitternityFeedback$ViewHolder_ViewBinding implements Unbinder {
  private FitternityFeedback.ViewHolder target;

  public FitternityFeedback$ViewHolder_ViewBinding(FitternityFeedback.ViewHolder target,
      View source) {
    this.target = target;

    target.rateValueIv = Utils.findRequiredViewAsType(source, R.id.rate_value, "field 'rateValueIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    FitternityFeedback.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call hit the null check above.
    this.target = null;

    target.rateValueIv = null;
  }
}
