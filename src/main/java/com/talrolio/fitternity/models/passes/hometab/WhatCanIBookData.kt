/*
 * Gson-mapped parcelable entry holding an image string and a text string.
 */
package com.talrolio.fitternity.models.passes.hometab

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcel write and read code for both fields.
 */
@Parcelize
data class WhatCanIBookData(
        @SerializedName("image")
        var image: String? = null,

        @SerializedName("text")
        var text: String? = null
) : Parcelable
