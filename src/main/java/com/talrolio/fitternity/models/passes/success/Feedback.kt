/*
 * Gson-parsed, Parcelable feedback settings made of a list of reason strings and a threshold
 * value.
 */
package com.talrolio.fitternity.models.passes.success

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Either field stays null when its key is absent.
 */
@Parcelize
data class Feedback (
  @SerializedName("reason" ) var reason          : List<String>? = null,
  @SerializedName("threshold_value" ) var thresholdValue : Int? = null
) : Parcelable
