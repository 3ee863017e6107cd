package com.talrolio.fitternity.models.vendor

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@Parcelize
data class City(
    @SerializedName("slug")
    var slug: String? = null
) : Parcelable, Serializable
