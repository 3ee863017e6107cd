/*
 * Groups a milestone section's header, subheader, description and footer text with its list of
 * MilestoneData entries, parsed by Gson and passed around as a Parcelable.
 */
package com.talrolio.fitternity.models.fitsquad.postregister

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The data list is nullable, so callers must handle a missing list.
 */
@Parcelize
data class Milestones(
    @SerializedName("subheader")
    val subheader: String? = null,
    @SerializedName("data")
    val data: List<MilestoneData>? = null,
    @SerializedName("footer")
    val footer: String? = null,
    @SerializedName("header")
    val header: String? = null,
    @SerializedName("description")
    val description: String? = null
) : Parcelable
