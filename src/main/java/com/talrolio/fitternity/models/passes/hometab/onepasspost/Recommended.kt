/*
 * Pairs a header with a Gson-parsed "data" list of Recommendations groups; missing keys leave
 * null.
 */
package com.talrolio.fitternity.models.passes.hometab.onepasspost

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class Recommended(

    @SerializedName("header")
    val header: String? = null,
    @SerializedName("data")
    val recommendations: ArrayList<Recommendations>? = null

)
