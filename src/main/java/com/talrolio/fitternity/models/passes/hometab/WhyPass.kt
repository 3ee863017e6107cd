/*
 * Gson-mapped parcelable model pairing a header string with a list of DataItem entries.
 */
package com.talrolio.fitternity.models.passes.hometab

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Unlike the var-based models beside it, these fields are read-only from Kotlin code.
 */
@Parcelize
data class WhyPass(

        @SerializedName("data")
        val data: List<DataItem>? = null,

        @SerializedName("header")
        val header: String? = null
) : Parcelable
