package com.talrolio.fitternity.models.vendor

import com.google.gson.annotations.SerializedName

/**
 * The label a review carries when the reviewer's visit was verified.
 */
data class VerifiedTag(@SerializedName("text1")
                       var text1: String? = null)
