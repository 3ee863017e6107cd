/*
 * Gson-parsed, Parcelable block holding a header and a list of strings.
 */
package com.talrolio.fitternity.models.passes.success

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Fields are val, so they are fixed once built, and absent keys leave them null.
 */
@Parcelize
data class Info(@SerializedName("data") val data : List<String>? = null,
                @SerializedName("header") val header : String? = null) : Parcelable
