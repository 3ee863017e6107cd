/*
 * Top-level pay-per-session response parsed by Gson, grouping the request, metadata, result items
 * and aggregations.
 */
package com.talrolio.fitternity.models.payPerSession.output

import com.talrolio.fitternity.models.payPerSession.output.aggregations.Aggregations
import com.google.gson.annotations.SerializedName

/**
 * results defaults to an empty mutable list, so callers can add to it without a null check.
 */
data class PPSResponse(

    @SerializedName("request")
    val request: Request? = null,

    @SerializedName("metadata")
    val metadata: Metadata? = null,

    @SerializedName("results")
    val results: MutableList<ResultsItem> = mutableListOf(),

    @SerializedName("aggregations")
    val aggregations: Aggregations? = null
)
