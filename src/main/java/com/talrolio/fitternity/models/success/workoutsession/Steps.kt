/*
 * Maps JSON "header" to subHeader and "data" to stepsData, a nullable list of step strings.
 */
package com.talrolio.fitternity.models.success.workoutsession

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class Steps(

    @SerializedName("header")
    val subHeader: String? = null,

    @SerializedName("data")
    val stepsData: ArrayList<String>?=null
    )
