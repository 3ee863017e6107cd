/*
 * Binds the five view fields of PurchaseSummary.ViewHolder from a row view, and clears them in
 * unbind. Each lookup is optional, so a row layout without one of these ids leaves that field null
 * instead of throwing. Holder code has to check these fields before using them.
 */
package com.talrolio.fitternity.fragments.booking;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolio.fitternity.R;

public class PurchaseSummary$ViewHolder_ViewBinding implements Unbinder {
  private PurchaseSummary.ViewHolder target;

  public PurchaseSummary$ViewHolder_ViewBinding(PurchaseSummary.ViewHolder target, View source) {
    this.target = target;

    target.fieldName = Utils.findOptionalViewAsType(source, R.id.field_name, "field 'fieldName'", TextView.class);
    target.value = Utils.findOptionalViewAsType(source, R.id.textView22, "field 'value'", TextView.class);
    target.paymentModeSelection = Utils.findOptionalViewAsType(source, R.id.paymentModeSelection, "field 'paymentModeSelection'", RadioButton.class);
    target.price = Utils.findOptionalViewAsType(source, R.id.priceValue, "field 'price'", TextView.class);
    target.infoButton = Utils.findOptionalViewAsType(source, R.id.infoButton, "field 'infoButton'", ImageView.class);
  }

  @Override
  public void unbind() {
    PurchaseSummary.ViewHolder target = this.target;
    // A second unbind throws because target is already null; clearing target first also stops the
    // holder from being released twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fieldName = null;
    target.value = null;
    target.paymentModeSelection = null;
    target.price = null;
    target.infoButton = null;
  }
}
