/*
 * Holds slot lists grouped into afternoon, evening and morning, each read by Gson from its JSON
 * key and possibly null.
 */
package com.talrolio.fitternity.models.slotselection

import com.google.gson.annotations.SerializedName

data class SlotsTimewise(

	@field:SerializedName("afternoon")
	val afternoon: List<AfternoonItem?>? = null,

	@field:SerializedName("evening")
	val evening: List<EveningItem?>? = null,

	@field:SerializedName("morning")
	val morning: List<MorningItem?>? = null
)
