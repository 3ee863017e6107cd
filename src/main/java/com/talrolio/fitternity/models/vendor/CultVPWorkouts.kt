/*
 * Parcelable model, filled by Gson from JSON, grouping a header and title over a list of
 * CultVPWorkoutsData workout entries.
 */
package com.talrolio.fitternity.models.vendor

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class CultVPWorkouts(

    @SerializedName("header")
    var header: String? = null,

    @SerializedName("title")
    var title: String? = null,

    @SerializedName("data")
    var data: List<CultVPWorkoutsData>? = null

): Parcelable
