/*
 * Parcelable, Gson-mapped holder of DataItem entries and a button title; it extends DataItem
 * itself, so one FitEx can appear inside such lists.
 */
package com.talrolio.fitternity.models.vendor

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

import kotlinx.parcelize.Parcelize

@Parcelize
data class FitEx(@SerializedName("data")
             val data: ArrayList<DataItem> = ArrayList(),

                 @SerializedName("button_title")
                val buttonTitle: String? = null): DataItem(), Parcelable
