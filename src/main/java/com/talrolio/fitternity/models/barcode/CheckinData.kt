/*
 * Gson-decoded check-in block that @Parcelize makes Parcelable, so it can be passed in an Intent
 * or Bundle.
 */
package com.talrolio.fitternity.models.barcode

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize data class CheckinData(
    @SerializedName("header")
    val header: String? = null,
    @SerializedName("subtitle")
    val subTitle: String? = null,
    @SerializedName("options")
    val data: ArrayList<CheckinOptions> = ArrayList()
) : Parcelable
