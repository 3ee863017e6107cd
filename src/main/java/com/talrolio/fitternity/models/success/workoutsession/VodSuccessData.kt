/*
 * Holds a header, two text lines and a VodSuccessFooter read from JSON by Gson, passable between
 * components.
 */
package com.talrolio.fitternity.models.success.workoutsession

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class VodSuccessData(
        @SerializedName("header")
        var header: String? = null,
        @SerializedName("text")
        var text: String? = null,
        @SerializedName("text1")
        var text1: String? = null,
        @SerializedName("footer")
        var footer: VodSuccessFooter? = null
) : Parcelable
