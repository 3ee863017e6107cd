/*
 * Holds a trainer's name and slug, parsed by Gson from the name and slug keys.
 */
package com.talrolio.fitternity.models.fitternitylive

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Both fields are nullable with defaults, so absent keys leave null.
 */
@Parcelize
data class TrainerDetail(
    @SerializedName("name")
    var trainerName: String? = null,
    @SerializedName("slug")
    var trainerSlug: String? = null
) : Parcelable
