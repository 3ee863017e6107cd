/*
 * Describes one milestone entry read from JSON through Gson's SerializedName keys, and is
 * Parcelable so it can be passed in an Intent or Bundle.
 */
package com.talrolio.fitternity.models.fitsquad.postregister

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Counts arrive as strings while milestone and progress are integers; enabled and progress default
 * to false and 0, and every other field defaults to null.
 */
@Parcelize
data class MilestoneData(
    @SerializedName("next_count")
    val nextCount: String? = null,
    @SerializedName("milestone")
    val milestone: Int? = null,
    @SerializedName("count")
    val count: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("enabled")
    val enabled: Boolean = false,
    @SerializedName("progress")
    val progress: Int = 0
) : Parcelable
