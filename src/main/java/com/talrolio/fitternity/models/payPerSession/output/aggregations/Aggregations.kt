/*
 * Collects the filter groups Gson maps from one JSON object: lists of CategoriesItem, price and
 * time range items and Budget entries, a single Budget for one_pass and an AssuredFilter. Each
 * stays null when its key is absent, and live_stream_cities reuses the category type.
 */
package com.talrolio.fitternity.models.payPerSession.output.aggregations

import com.google.gson.annotations.SerializedName

data class Aggregations(
    @SerializedName("categories")
    var categories: List<CategoriesItem>? = null,
    @SerializedName("live_stream_cities")
    var liveStreamCities: List<CategoriesItem>? = null,
    @SerializedName("price_range")
    var priceRange: List<PriceRangeItem>? = null,
    @SerializedName("time_range")
    var timeRange: List<TimeRangeItem>? = null,
    @SerializedName("live_class")
    var liveClass: List<com.talrolio.fitternity.models.search.Budget>? = null,
    @SerializedName("one_pass")
    var onePass: com.talrolio.fitternity.models.search.Budget? = null,
    @SerializedName("covid_filters")
    var covidFilters: com.talrolio.fitternity.models.search.AssuredFilter? = null
)
