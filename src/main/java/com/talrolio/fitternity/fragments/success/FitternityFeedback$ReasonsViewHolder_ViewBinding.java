/*
 * Binds the single radio button of a FitternityFeedback reasons row into its holder, looked up by
 * id in the row's view, and releases it on unbind.
 */
package com.talrolio.fitternity.fragments.success;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolio.fitternity.R;

public class FitternityFeedback$ReasonsViewHolder_ViewBinding implements Unbinder {
  private FitternityFeedback.ReasonsViewHolder target;

  public FitternityFeedback$ReasonsViewHolder_ViewBinding(FitternityFeedback.ReasonsViewHolder target,
      View source) {
    this.target = target;

    // Throws if the row layout lacks this id or the view found there is not a RadioButton.
    target.reasons = Utils.findRequiredViewAsType(source, R.id.reasons, "field 'reasons'", RadioButton.class);
  }

  @Override
  public void unbind() {
    FitternityFeedback.ReasonsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reasons = null;
  }
}
