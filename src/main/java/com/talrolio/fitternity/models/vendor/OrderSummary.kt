/*
 * Holds a header, a title and a list of remark strings from JSON; a key that is absent leaves its
 * field null rather than empty.
 */
package com.talrolio.fitternity.models.vendor

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderSummary(
    @SerializedName("header")
    var header: String? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("remark_data")
    var remarkData: List<String>? = null
) : Parcelable
