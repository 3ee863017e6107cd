/*
 * Binds the OTP screen's edit text, submit button and loader layout into OtpVerificationFragment.
 * Each view is looked up by id with a type check, and unbind resets the three fields to null.
 */
package com.talrolio.fitternity.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolio.fitternity.R;

public class OtpVerificationFragment_ViewBinding implements Unbinder {
  private OtpVerificationFragment target;

  public OtpVerificationFragment_ViewBinding(OtpVerificationFragment target, View source) {
    this.target = target;

    target.mOTPEditTextView = Utils.findRequiredViewAsType(source, R.id.otp_editText, "field 'mOTPEditTextView'", EditText.class);
    target.mSubmitButton = Utils.findRequiredViewAsType(source, R.id.submit_btn, "field 'mSubmitButton'", Button.class);
    target.loader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'loader'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied out and the instance field nulled before the fields are cleared. After
    // one unbind, any further call hits the IllegalStateException instead of clearing the fields
    // again.
    OtpVerificationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOTPEditTextView = null;
    target.mSubmitButton = null;
    target.loader = null;
  }
}
