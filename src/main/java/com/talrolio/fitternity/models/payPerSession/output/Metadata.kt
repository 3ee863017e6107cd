/*
 * Holds listing metadata parsed by Gson: record count, search texts, popup, live-search header,
 * next page index and announcement data.
 */
package com.talrolio.fitternity.models.payPerSession.output

import com.talrolio.fitternity.models.home.Announcements
import com.talrolio.fitternity.models.home.PopupData
import com.google.gson.annotations.SerializedName

/**
 * totalRecords and searchText default to zero and an empty string rather than null; the last three
 * fields are vars, so they can be changed after parsing.
 */
data class Metadata (

    @SerializedName("total_records")
    val totalRecords: Int = 0,

    @SerializedName("search_text")
    val searchText: String = "",

    @SerializedName("no_search_text")
    val noSearchText: String? = null,

    @SerializedName("popup_data")
    val popupData: PopupData? = null,

    @SerializedName("live_search_text")
    val liveSearchHeader: LiveSearchHeader? = null,

    @SerializedName("next_page_index")
    var nextPageIndex : Int? = null,

    @SerializedName("announcement_status")
    var announcementStatus : Boolean? = null,

    @SerializedName("announcement")
    var announcements : Announcements? = null
)
