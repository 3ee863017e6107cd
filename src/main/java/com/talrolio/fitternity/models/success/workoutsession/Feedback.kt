/*
 * Holds feedback reasons and a threshold read from JSON; the constructor defaults are an empty
 * list and 5.
 */
package com.talrolio.fitternity.models.success.workoutsession

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class Feedback(
        @SerializedName("reason")
        val reason: List<String> = ArrayList(),
        @SerializedName("threshold_value")
    val thresholdValue: Int = 5
)
