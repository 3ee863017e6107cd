/*
 * Parcelable header with a list of Data items for Gson parsing; data defaults to an empty
 * ArrayList when no value is passed.
 */
package com.talrolio.fitternity.models.vendor

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

import kotlinx.parcelize.Parcelize

@Parcelize
data class Description(@SerializedName("header")
                       val header: String? = null,

                       @SerializedName("data")
                       val data: ArrayList<Data> = ArrayList()) : Parcelable
