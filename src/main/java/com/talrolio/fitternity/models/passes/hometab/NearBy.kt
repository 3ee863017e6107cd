/*
 * Holds a nearby section's session type, type, header, sub header and NearByVendor list as parsed
 * by Gson; unlike its neighbours here it implements no Parcelable.
 */
package com.talrolio.fitternity.models.passes.hometab

import com.google.gson.annotations.SerializedName

data class NearBy(
    @SerializedName("session_type")
    var sessionType: String? = null,
    @SerializedName("type")
    var type: String? = null,
    @SerializedName("near_by_vendor")
    var nearByVendor: List<com.talrolio.fitternity.models.home.NearByVendor>? = null,
    @SerializedName("sub_header")
    var subHeader: String? = null,
    @SerializedName("header")
    var header: String? = null
)
