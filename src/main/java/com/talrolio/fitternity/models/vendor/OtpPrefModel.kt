/*
 * Pairs a mobile number with a verified flag that defaults to false.
 */
package com.talrolio.fitternity.models.vendor

data class OtpPrefModel(
    var mobileNumber: String? = null,
    var isVerified: Boolean = false
)
