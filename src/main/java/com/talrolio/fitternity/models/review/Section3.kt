/*
 * Models the third review section: a header and its tag strings, an empty list when absent.
 */
package com.talrolio.fitternity.models.review

import com.google.gson.annotations.SerializedName

data class Section3(
        @SerializedName("header") val header: String? = null,
        @SerializedName("tag") val tag: List<String> = ArrayList()
)
