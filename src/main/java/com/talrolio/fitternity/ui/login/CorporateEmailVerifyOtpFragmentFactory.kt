package com.talrolio.fitternity.ui.login

// Creates the fragment that verifies the corporate e-mail OTP.
internal object CorporateEmailVerifyOtpFragmentFactory:
        (() -> CorporateEmailVerifyOtpFragment) by {
        /**
         * Each call builds a fresh fragment; no instance is cached or shared.
         */
        CorporateEmailVerifyOtpFragment()
}
