/*
 * Parcelable image-and-text pair that Gson reads from the "image" and "text" keys; both stay null
 * when not supplied.
 */
package com.talrolio.fitternity.models.vendor

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class Data(@SerializedName("image")
                val image: String? = null,
                @SerializedName("text")
                val text: String? = null) : Parcelable
