/*
 * Gson-parsed, parcelable section model pairing an optional header with the ratecards listed under
 * the JSON key "ratecards".
 */
package com.talrolio.fitternity.models.vendor

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Section(
		@SerializedName("header")
		val header: String? = null,

		@SerializedName("ratecards")
		val ratecard: ArrayList<Ratecard> = ArrayList()
) : Parcelable
