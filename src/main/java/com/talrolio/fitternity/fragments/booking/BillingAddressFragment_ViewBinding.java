/*
 * Fills a BillingAddressFragment's address, pickup date and time, amount, confirm button and
 * loader fields from the matching ids in a root view, and nulls them on unbind. The constructor
 * must run against a view that holds every id, since each lookup is required and throws if the id
 * is absent; unbind may run only once.
 */
package com.talrolio.fitternity.fragments.booking;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolio.fitternity.R;
import com.google.android.material.textfield.TextInputLayout;

public class BillingAddressFragment_ViewBinding implements Unbinder {
  private BillingAddressFragment target;

  public BillingAddressFragment_ViewBinding(BillingAddressFragment target, View source) {
    this.target = target;

    target.payableAmount = Utils.findRequiredViewAsType(source, R.id.payableAmountTV, "field 'payableAmount'", TextView.class);
    target.flatNo = Utils.findRequiredViewAsType(source, R.id.flatNo, "field 'flatNo'", EditText.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", EditText.class);
    target.pincode = Utils.findRequiredViewAsType(source, R.id.pinCode, "field 'pincode'", EditText.class);
    target.confirm = Utils.findRequiredViewAsType(source, R.id.confirm, "field 'confirm'", Button.class);
    target.street = Utils.findRequiredViewAsType(source, R.id.streetName, "field 'street'", EditText.class);
    // The loader is looked up without a type check, so any view type is accepted for it.
    target.loader = Utils.findRequiredView(source, R.id.action_loader, "field 'loader'");
    target.pickupDateET = Utils.findRequiredViewAsType(source, R.id.pickupDateET, "field 'pickupDateET'", EditText.class);
    target.pickupTimeET = Utils.findRequiredViewAsType(source, R.id.pickupTimeET, "field 'pickupTimeET'", EditText.class);
    target.pickupDateLayout = Utils.findRequiredViewAsType(source, R.id.pickupDateLayout, "field 'pickupDateLayout'", TextInputLayout.class);
    target.pickupTimeLayout = Utils.findRequiredViewAsType(source, R.id.pickupTimeLayout, "field 'pickupTimeLayout'", TextInputLayout.class);
  }

  @Override
  public void unbind() {
    BillingAddressFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first is what makes any later unbind throw at the check above.
    this.target = null;

    // Releasing each view reference lets the fragment's old view hierarchy be collected while the
    // fragment itself lives on.
    target.payableAmount = null;
    target.flatNo = null;
    target.location = null;
    target.pincode = null;
    target.confirm = null;
    target.street = null;
    target.loader = null;
    target.pickupDateET = null;
    target.pickupTimeET = null;
    target.pickupDateLayout = null;
    target.pickupTimeLayout = null;
  }
}
