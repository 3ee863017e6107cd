/*
 * Holds one testimonial's text, image, name and designation; @Parcelize generates the parcel code
 * from these four nullable strings.
 */
package com.talrolio.fitternity.models.passes.hometab

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class TestimonialItem(
    @SerializedName("text")
    var text: String? = null,
    @SerializedName("image")
    var image: String? = null,
    @SerializedName("designation")
    var designation: String? = null,
    @SerializedName("name")
    var name: String? = null
) : Parcelable
