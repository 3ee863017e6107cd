/*
 * Connects VerificationPhoneNumberFragment to its layout. The constructor finds each required view
 * by id, casts it to the field's type and assigns the OTP input, buttons and prompts. These
 * include the two text views that OtpCountDownTimer updates. unbind clears every field once and
 * throws on a second call.
 */
package com.talrolio.fitternity.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolio.fitternity.R;

public class VerificationPhoneNumberFragment_ViewBinding implements Unbinder {
    private VerificationPhoneNumberFragment target;

    public VerificationPhoneNumberFragment_ViewBinding(VerificationPhoneNumberFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails, naming the field in its message, when the layout lacks the
        // id or the view has a different type.
        target.etOtp = Utils.findRequiredViewAsType(source, R.id.otp_editText, "field 'etOtp'", EditText.class);
        target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        target.regenarateOtp = Utils.findRequiredViewAsType(source, R.id.tv_regenerateOTP, "field 'regenarateOtp'", TextView.class);
        target.btnProceedWithoutOtp = Utils.findRequiredViewAsType(source, R.id.btn_proceedWithoutOTP, "field 'btnProceedWithoutOtp'", TextView.class);
        target.notReceivedOtp = Utils.findRequiredViewAsType(source, R.id.tv_notReceivedOtp, "field 'notReceivedOtp'", TextView.class);
    }

    @Override
    public void unbind() {
        VerificationPhoneNumberFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.etOtp = null;
        target.btnSubmit = null;
        target.regenarateOtp = null;
        target.btnProceedWithoutOtp = null;
        target.notReceivedOtp = null;
    }
}
