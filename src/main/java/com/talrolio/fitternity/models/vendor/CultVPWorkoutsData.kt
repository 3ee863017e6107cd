/*
 * One workout entry parsed from JSON by Gson: image, workout_name and description, all nullable
 * and Parcelable so it can travel in bundles.
 */
package com.talrolio.fitternity.models.vendor

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class CultVPWorkoutsData(

    @SerializedName("image")
    var image: String? = null,

    @SerializedName("workout_name")
    var workout_name: String? = null,

    @SerializedName("description")
    var description: String? = null

) : Parcelable
