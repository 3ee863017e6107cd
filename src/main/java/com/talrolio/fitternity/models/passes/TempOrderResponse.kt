/*
 * Gson-mapped response with a nested data object and an integer status, both null when absent.
 */
package com.talrolio.fitternity.models.passes

import com.google.gson.annotations.SerializedName

data class TempOrderResponse(
        @SerializedName("data")
        val data: TempOrderResponseData? = null,
        @SerializedName("status")
        val status: Int? = null)
