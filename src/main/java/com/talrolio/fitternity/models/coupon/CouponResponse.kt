/*
 * Holds Gson-mapped coupon data: a header, message, status and a list of options that defaults to
 * empty rather than null.
 */
package com.talrolio.fitternity.models.coupon

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class CouponResponse(

	@field:SerializedName("options")
	val options: ArrayList<OptionsItem> = arrayListOf(),

	@field:SerializedName("header")
	val header: String? = null,

	@field:SerializedName("message")
	val message: String? = null,

	@field:SerializedName("status")
	val status: Int? = null
)
