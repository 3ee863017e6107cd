/*
 * Binds the verify button and the skip text of a BenefitsOfVerifying layout to the target's
 * fields. Unbind clears those fields again so the views can be released.
 */
package com.talrolio.fitternity.fragments.phonenumberverification;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolio.fitternity.R;
import com.google.android.material.button.MaterialButton;

public class BenefitsOfVerifying_ViewBinding implements Unbinder {
  private BenefitsOfVerifying target;

  public BenefitsOfVerifying_ViewBinding(BenefitsOfVerifying target, View source) {
    this.target = target;

    target.verify = Utils.findRequiredViewAsType(source, R.id.verify, "field 'verify'", MaterialButton.class);
    target.skip = Utils.findRequiredViewAsType(source, R.id.skip, "field 'skip'", TextView.class);
  }

  @Override
  public void unbind() {
    BenefitsOfVerifying target = this.target;
    // A second unbind call throws, because the first call sets target to null before it clears the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.verify = null;
    target.skip = null;
  }
}
