/*
 * Sets the holder's one text view from the offering_name id, and throws if that view is absent or
 * not a TextView. A one-time unbind clears it again.
 */
package com.talrolio.fitternity.holders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolio.fitternity.R;

public class OfferingTagHolder_ViewBinding implements Unbinder {
  private OfferingTagHolder target;

  public OfferingTagHolder_ViewBinding(OfferingTagHolder target, View source) {
    this.target = target;

    target.mOfferingTag = Utils.findRequiredViewAsType(source, R.id.offering_name, "field 'mOfferingTag'", TextView.class);
  }

  @Override
  public void unbind() {
    OfferingTagHolder target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOfferingTag = null;
  }
}
