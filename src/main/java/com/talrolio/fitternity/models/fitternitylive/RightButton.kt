/*
 * Models a tappable button as a text label and a URL read from JSON.
 */
package com.talrolio.fitternity.models.fitternitylive

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code, so instances can travel in a Bundle.
 */
@Parcelize
data class RightButton(
    @SerializedName("text")
    var text: String? = null,
    @SerializedName("url")
    var url: String? = null
) : Parcelable
