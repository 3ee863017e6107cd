package com.talrolio.fitternity.models.passes.hometab

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class TestimonialItem(
    @SerializedName("name")
    var name: String? = null
) : Parcelable
