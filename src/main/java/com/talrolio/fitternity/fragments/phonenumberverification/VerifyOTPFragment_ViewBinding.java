/*
 * Looks up the hint text, resend text, code entry and verify button that VerifyOTPFragment marks
 * with BindView, and assigns them to its fields. Unbind sets them back to null and detaches the
 * fragment.
 */
package com.talrolio.fitternity.fragments.phonenumberverification;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolio.fitternity.R;

public class VerifyOTPFragment_ViewBinding implements Unbinder {
  private VerifyOTPFragment target;

  public VerifyOTPFragment_ViewBinding(VerifyOTPFragment target, View source) {
    this.target = target;

    // Each lookup fails when the binding is built if its id is missing or the view has the wrong
    // type.
    target.otpHint = Utils.findRequiredViewAsType(source, R.id.otpHintText, "field 'otpHint'", TextView.class);
    target.resendOTP = Utils.findRequiredViewAsType(source, R.id.resend_otp_text, "field 'resendOTP'", TextView.class);
    target.otpText = Utils.findRequiredViewAsType(source, R.id.otp_textPinView, "field 'otpText'", TextView.class);
    target.verifyOtp = Utils.findRequiredViewAsType(source, R.id.verify_otp, "field 'verifyOtp'", Button.class);
  }

  @Override
  public void unbind() {
    VerifyOTPFragment target = this.target;
    // After unbind the fragment's view fields are null, and a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.otpHint = null;
    target.resendOTP = null;
    target.otpText = null;
    target.verifyOtp = null;
  }
}
