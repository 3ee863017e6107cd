/*
 * Maps a JSON name and slug pair, both nullable, that can travel in a Parcel or by Java
 * serialization.
 */
package com.talrolio.fitternity.models.vendor

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Location(
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("slug")
    var slug: String? = null
) : Parcelable, Serializable
