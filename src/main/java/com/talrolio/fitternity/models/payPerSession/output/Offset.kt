/*
 * Gson model of a paging window giving a record count and a starting index.
 */
package com.talrolio.fitternity.models.payPerSession.output

import com.google.gson.annotations.SerializedName

data class Offset (

    @SerializedName("number_of_records")
    val numberOfRecords: Int? = null,

    @SerializedName("from")
    val from: Int? = null
)
