/*
 * Sets PromoFragment's four view fields from views found by id in the inflated layout and clears
 * them on unbind. Every lookup is required, so a layout missing any id fails at bind time with a
 * message naming the field.
 */
package com.talrolio.fitternity.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolio.fitternity.R;

public class PromoFragment_ViewBinding implements Unbinder {
  private PromoFragment target;

  public PromoFragment_ViewBinding(PromoFragment target, View source) {
    this.target = target;

    target.mApplyButton = Utils.findRequiredViewAsType(source, R.id.apply_button_promo, "field 'mApplyButton'", Button.class);
    target.mPromoEdittext = Utils.findRequiredViewAsType(source, R.id.promo_edittext, "field 'mPromoEdittext'", EditText.class);
    target.mMessage = Utils.findRequiredViewAsType(source, R.id.message, "field 'mMessage'", TextView.class);
    target.loader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'loader'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PromoFragment target = this.target;
    // unbind works only once, because the first call sets target to null and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mApplyButton = null;
    target.mPromoEdittext = null;
    target.mMessage = null;
    target.loader = null;
  }
}
