/*
 * Drives the resend link of SubmitDetailsFragment from a 15-second countdown that ticks every
 * second. Each tick rewrites the link text and keeps the link unclickable, and finishing restores
 * the label and makes it clickable. Because it reads the fragment's view on every call and
 * requireView throws when there is none, the fragment must still have its view while the timer
 * runs.
 */
package com.talrolio.fitternity.ui.login

import android.os.CountDownTimer

import com.talrolio.fitternity.R
import com.talrolio.fitternity.models.CustomFont.RalewayRegularNew

// Counts down the wait before an OTP can be requested again, then re-enables the resend link.
class OtpResendTimer(private val submitFragment: SubmitDetailsFragment) :
    CountDownTimer(15000, 1000) {


    override fun onTick(millisUntilFinished: Long) {
        // Integer division truncates, so 9400 ms left shows as 9 seconds.
        submitFragment.requireView().findViewById<RalewayRegularNew>(R.id.verifyOtpResendOtpTV)?.text =
            "You can regenerate an OTP in " + millisUntilFinished / 1000 + " seconds"
        submitFragment.requireView().findViewById<RalewayRegularNew>(R.id.verifyOtpResendOtpTV)?.isClickable =
            false
    }

    override fun onFinish() {
        submitFragment.requireView().findViewById<RalewayRegularNew>(R.id.verifyOtpResendOtpTV)?.text =
            "Regenerate OTP"
        submitFragment.requireView().findViewById<RalewayRegularNew>(R.id.verifyOtpResendOtpTV)?.isClickable =
            true
    }

}
