/*
 * Holds one Gson-mapped coupon; the JSON key isApplicable fills isCouponApplicable, a var that
 * defaults to false.
 */
package com.talrolio.fitternity.models.coupon

import com.google.gson.annotations.SerializedName

data class OptionsItem(

	@field:SerializedName("code")
	val code: String? = null,

	@field:SerializedName("description")
	val description: String? = null,

	@field:SerializedName("isApplicable")
	var isCouponApplicable: Boolean = false
)
