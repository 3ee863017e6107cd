/*
 * Gson-decoded booking block with header, title and subtitle text, a list of Options, a
 * new-booking flag and an optional PopUp.
 */
package com.talrolio.fitternity.models.barcode

import com.google.gson.annotations.SerializedName

data class Bookings(
    @SerializedName("header")
    val header: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("subtitle")
    val subTitle: String? = null,
    @SerializedName("options")
    val options: ArrayList<Options>? = null,
    @SerializedName("new_booking")
    val newBooking: Boolean=false,
    @SerializedName("pop_up")
    val popUp: PopUp? = null
)
