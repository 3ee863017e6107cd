/*
 * Gson-mapped parcelable model pairing a list of header entries with a list of data entries.
 */
package com.talrolio.fitternity.models.passes.hometab

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Either list stays null, not empty, when its JSON key is missing.
 */
@Parcelize
data class WhatCanIBook(
        @SerializedName("header")
        var header: List<WhatCanIBookHeader>?=null,

        @SerializedName("data")
        var data: List<WhatCanIBookData>?=null
): Parcelable
