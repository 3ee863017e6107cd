/*
 * Holds a title, a description and a list of fitness form items from Gson, each null when its key
 * is absent.
 */
package com.talrolio.fitternity.models.fitternitylive

import com.google.gson.annotations.SerializedName

data class FLiveSchDetailAbout(
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("fitness_forms")
    var fitnessForms: List<FLiveSessionCategoryDetailItem>? = null
)
