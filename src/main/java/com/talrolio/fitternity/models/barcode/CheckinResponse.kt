/*
 * Gson-decoded check-in result with header texts, an image string, Milestones from the fitsquad
 * post-register models, a FitSquad block, and a status with message.
 */
package com.talrolio.fitternity.models.barcode

import com.talrolio.fitternity.models.fitsquad.postregister.Milestones
import com.google.gson.annotations.SerializedName

data class CheckinResponse(
    @SerializedName("header")
    val header: String? = null,
    @SerializedName("sub_header_1")
    val subHeader1: String? = null,
    @SerializedName("sub_header_2")
    val subHeader2: String? = null,
    @SerializedName("image")
    val image: String? = null,
    @SerializedName("milestones")
    val milestones: Milestones? = null,
    @SerializedName("fitsquad")
    val fitSquad: FitSquad? = null,
    @SerializedName("status")
    val status: Int = 200,
    @SerializedName("message")
    val message: String? = null
)
