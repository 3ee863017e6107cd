package com.talrolio.fitternity.models.fitternitylive

import com.google.gson.annotations.SerializedName

data class FLiveSchDetailAbout(
    @SerializedName("fitness_forms")
    var fitnessForms: List<FLiveSessionCategoryDetailItem>? = null
)
