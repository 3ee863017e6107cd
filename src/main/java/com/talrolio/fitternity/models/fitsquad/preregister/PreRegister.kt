/*
 * Top-level pre-register payload that Gson fills from one JSON object; every section is nullable
 * and stays null when its key is absent.
 */
package com.talrolio.fitternity.models.fitsquad.preregister

import com.talrolio.fitternity.models.fitsquad.postregister.Terms
import com.google.gson.annotations.SerializedName

data class PreRegister(
    @SerializedName("header")
    val header: PreRegisterHeader? = null,
    @SerializedName("partners")
    val partners: Partners? = null,
    @SerializedName("check_ins")
    val checkIns: CheckIns? = null,
    @SerializedName("steps")
    val steps: Steps? = null,
    @SerializedName("footer")
    val footer: PreRegisterHeader? = null,
    @SerializedName("Terms")
    val terms: Terms? = null
)
