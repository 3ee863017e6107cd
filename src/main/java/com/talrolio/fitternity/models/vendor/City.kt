package com.talrolio.fitternity.models.vendor

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.parcelize.Parcelize

/** A vendor's city; its text is its id, which the offline trial posts as city_id (VendorPageFragment). */
@Parcelize
data class City(
    @SerializedName("slug")
    var slug: String? = null,
    @SerializedName("_id")
    var id: Int? = null
) : Parcelable, Serializable {
    override fun toString(): String = id.toString()
}
