/*
 * Drives the OTP resend countdown on the phone verification fragment by writing directly into two
 * of its text views. Each tick shows the seconds left and hides the regenerate link; when the
 * timer finishes it restores the prompt and shows the link.
 */
package com.talrolio.fitternity.fragments;

import android.os.CountDownTimer;
import android.view.View;

class OtpCountDownTimer extends CountDownTimer {
    private final VerificationPhoneNumberFragment fragment;

    OtpCountDownTimer(VerificationPhoneNumberFragment fragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.fragment = fragment;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 29,500 ms remaining is shown as 29 seconds.
        fragment.notReceivedOtp.setText("Regenerate OTP in " + (millisUntilFinished / 1000) + " seconds");
        fragment.regenarateOtp.setVisibility(View.GONE);
    }

    @Override
    public void onFinish() {
        fragment.notReceivedOtp.setText("Not Received OTP?");
        fragment.regenarateOtp.setVisibility(View.VISIBLE);
    }
}
