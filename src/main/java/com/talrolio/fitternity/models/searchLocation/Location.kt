package com.talrolio.fitternity.models.searchLocation

data class Location(
    var locality: String? = null,
    var city: String? = null
)
