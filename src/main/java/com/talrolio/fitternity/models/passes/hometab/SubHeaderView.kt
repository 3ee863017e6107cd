package com.talrolio.fitternity.models.passes.hometab

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class SubHeaderView(
    @SerializedName("url")
    var url: String? = null
) : Parcelable
