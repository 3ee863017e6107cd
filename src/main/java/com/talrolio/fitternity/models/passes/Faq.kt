/*
 * Holds a FAQ url and header; @Parcelize generates the parcel code from these two properties.
 */
package com.talrolio.fitternity.models.passes

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Faq(
    @SerializedName("faq_url")
    var faqUrl: String? = null,
    @SerializedName("header")
    var header: String? = null
) : Parcelable
