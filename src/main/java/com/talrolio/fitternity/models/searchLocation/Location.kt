package com.talrolio.fitternity.models.searchLocation

/**
 * A place the user searched for or picked: locality and city, the place id of a suggestion, and
 * the coordinates once known (kept as text, as the server sends them).
 */
data class Location(
    var locality: String? = null,
    var city: String? = null,
    var locationId: String? = null,
    var lat: String? = null,
    var lon: String? = null
)
