/*
 * Gson-mapped parcelable header entry with text plus stroke settings.
 */
package com.talrolio.fitternity.models.passes.hometab

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The Kotlin property color reads JSON key stroke_color, and stroke is a nullable Boolean, so an
 * absent key gives null, not false.
 */
@Parcelize
data class WhatCanIBookHeader(
        @SerializedName("text")
        var text: String? = null,

        @SerializedName("stroke_color")
        var color: String? = null,

        @SerializedName("stroke")
        var stroke: Boolean? = null
) : Parcelable
