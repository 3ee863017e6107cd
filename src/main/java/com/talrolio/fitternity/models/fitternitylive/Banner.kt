package com.talrolio.fitternity.models.fitternitylive

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The header list may be null.
 */
@Parcelize
data class Banner(

    @SerializedName("background_image")
    val backgroundImage: String?,

    @SerializedName("header")
    val header: List<String>?,

    @SerializedName("text")
    val text: String?
) : Parcelable
