/*
 * Holds the pass tab's JSON reply, read through Gson, as four optional sections.
 */
package com.talrolio.fitternity.models.passes.hometab

import com.talrolio.fitternity.models.passes.hometab.onepasspost.OnePassPost
import com.talrolio.fitternity.models.passes.hometab.onepasspost.OnePassPostBanner
import com.talrolio.fitternity.models.trails.ChatDetails
import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so a key absent from the JSON leaves it null.
 */
data class PassTabResponse(

	@field:SerializedName("onepass_pre")
	val onepassPre: OnepassPre? = null,

	@field:SerializedName("onepass_post")
	val onePassPost: OnePassPost? = null,

	@field:SerializedName("chat_details")
	val chat_details: ChatDetails?=null,

	@field:SerializedName("onepass_banner")
	val onepass_banner: OnePassPostBanner?=null
)
