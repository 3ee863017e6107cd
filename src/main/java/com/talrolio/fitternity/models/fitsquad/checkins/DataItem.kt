/*
 * Gson fills one check-in entry, and every parameter has a default, so an absent "position" stays
 * 1 and other absent keys stay null.
 */
package com.talrolio.fitternity.models.fitsquad.checkins

import com.google.gson.annotations.SerializedName

data class DataItem(

    @SerializedName("start")
	val start: String? = null,

    @SerializedName("position")
	val position: Int = 1,

    @SerializedName("date")
	val date: String? = null,

    @SerializedName("title")
	val title: String? = null,

    @SerializedName("milestone")
	val milestone: Int? = null
)
