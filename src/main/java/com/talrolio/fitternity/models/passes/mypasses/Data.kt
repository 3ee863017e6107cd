/*
 * Groups the passes payload into expired entries, parsed as ExpiredPassItem, and active entries,
 * parsed as OnePassPost from the home models.
 */
package com.talrolio.fitternity.models.passes.mypasses

import com.talrolio.fitternity.models.home.onepasspost.OnePassPost
import com.google.gson.annotations.SerializedName

data class Data(

	@field:SerializedName("expired_pass")
	val expiredPass: List<ExpiredPassItem?>? = null,

	@field:SerializedName("active_pass")
	val activePass: List<OnePassPost?>? = null
)
