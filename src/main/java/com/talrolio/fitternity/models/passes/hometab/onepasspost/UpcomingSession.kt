/*
 * Gson-mapped model of one upcoming session card: workout details, footer, header text, finder,
 * coordinates and directions kept as strings, session type, schedule time, live link, and
 * activation icon, text and title. Every field is nullable and defaults to null, so keys absent
 * from the JSON simply stay null.
 */
package com.talrolio.fitternity.models.passes.hometab.onepasspost

import com.talrolio.fitternity.models.home.Upcoming
import com.google.gson.annotations.SerializedName

/**
 * The upcoming property is filled from whichever of upcoming, session_data or session_activated
 * appears in the payload; activatedBeforeMins and zoomLink are var, so they can be changed after
 * parsing.
 */
data class UpcomingSession(
    @SerializedName("workout")
    val workout: Workout? = null,
    @SerializedName("footer")
    val footer: Footer? = null,
    @SerializedName("header")
    val header: String? = null,
    @SerializedName("finder")
    val finder: Finder? = null,
    @SerializedName("lon")
    val lon: String? = null,
    @SerializedName("lat")
    val lat: String? = null,
    @SerializedName("direction")
    val direction: String? = null,
    @SerializedName("session_type")
    val sessionType: String? = null,
    @SerializedName("activate_before_minutes")
    var activatedBeforeMins: Int? = null,
    @SerializedName("schedule_date_time")
    val scheduleDateTime: String? = null,
    @SerializedName("live_session_zoom_link")
    var zoomLink: String? = null,
    @SerializedName(
        "upcoming",
        alternate = ["session_data", "session_activated"]
    )
    val upcoming: Upcoming? = null,
    @SerializedName("image")
    val activatedIcon: String? = null,
    @SerializedName("text")
    val activatedMessage: String? = null,
    @SerializedName("title")
    val activatedTitle: String? = null
)
