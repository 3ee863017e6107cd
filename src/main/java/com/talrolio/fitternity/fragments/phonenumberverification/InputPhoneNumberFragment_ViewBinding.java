/*
 * Wires the phone number input and the get-OTP button of an InputPhoneNumberFragment layout into
 * its fields, and sets them to null on unbind.
 */
package com.talrolio.fitternity.fragments.phonenumberverification;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolio.fitternity.R;

public class InputPhoneNumberFragment_ViewBinding implements Unbinder {
  private InputPhoneNumberFragment target;

  public InputPhoneNumberFragment_ViewBinding(InputPhoneNumberFragment target, View source) {
    this.target = target;

    target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.phone_Number_text, "field 'phoneNumber'", EditText.class);
    target.getOtp = Utils.findRequiredViewAsType(source, R.id.get_otp, "field 'getOtp'", AppCompatButton.class);
  }

  @Override
  public void unbind() {
    InputPhoneNumberFragment target = this.target;
    // Reading and clearing target first makes a repeated unbind fail fast with an exception
    // instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneNumber = null;
    target.getOtp = null;
  }
}
