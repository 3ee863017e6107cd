package com.talrolio.fitternity.models.vendor

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Reviews(
    @SerializedName("id")
    var id: String? = null
) : Parcelable, Serializable
