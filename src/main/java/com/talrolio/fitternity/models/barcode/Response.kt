/*
 * Top-level Gson model pairing optional bookings and fitsquad objects; either stays null when its
 * key is absent.
 */
package com.talrolio.fitternity.models.barcode

import com.google.gson.annotations.SerializedName

data class Response(
    @field:SerializedName("bookings")
    val bookings: Bookings? = null,

    @field:SerializedName("fitsquad")
    val fitSquad: FitSquad? = null
)
