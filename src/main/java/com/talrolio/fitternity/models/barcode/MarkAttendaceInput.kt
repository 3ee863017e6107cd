/*
 * Wraps an optional list of Options objects, which Gson maps to the options key.
 */
package com.talrolio.fitternity.models.barcode

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class MarkAttendaceInput(
    @SerializedName("options")
    var options: ArrayList<Options>? = null
)
