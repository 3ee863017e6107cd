/*
 * Describes one trainer from JSON, with a nested, nullable list of CategoryDetail entries.
 */
package com.talrolio.fitternity.models.fitternitylive

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * There are no default values, so Kotlin callers must pass every argument, and Parcelize can only
 * write the list if CategoryDetail is Parcelable.
 */
@Parcelize
data class Trainers(
    @SerializedName("trainer_id")
    val trainerId: Int?,
    @SerializedName("trainer_name")
    val trainerName: String?,
    @SerializedName("trainer_details")
    val trainerDetails: String?,
    @SerializedName("category_detail")
    val trainerCategoryDetail: List<CategoryDetail?>?,
    @SerializedName("trainer_image_url")
    val trainerImageUrl: String?,
    @SerializedName("trainer_slug")
    val trainerSlug:String?

) : Parcelable
