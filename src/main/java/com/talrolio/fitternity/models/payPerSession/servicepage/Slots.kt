/*
 * Groups bookable slots under a title, price, image and slot type read by Gson. Unlike its
 * neighbours it is not Parcelable, and data defaults to an empty list.
 */
package com.talrolio.fitternity.models.payPerSession.servicepage

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class Slots(

		@SerializedName("title") val title: String? = null,

		@SerializedName("price") val price: String? = null,

		@SerializedName("image") val image: String? = null,

		@SerializedName("slot_type") val slotType: Int? = null,

		@SerializedName("data") val data: ArrayList<SlotsItem> = arrayListOf(),

		@SerializedName("easy_cancellation") val easyCancellation: EasyCancellation? = null
)
