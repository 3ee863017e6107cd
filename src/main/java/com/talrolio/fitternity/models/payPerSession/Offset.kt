/*
 * Holds a record window that starts at 0 and takes 25 records by default.
 */
package com.talrolio.fitternity.models.payPerSession

import com.google.gson.annotations.SerializedName

data class Offset(
    @SerializedName("number_of_records")
    var numberOfRecords: Int = 25,
    @SerializedName("from")
    var from: Int = 0
)
