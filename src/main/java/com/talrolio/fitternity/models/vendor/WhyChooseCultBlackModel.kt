/*
 * Groups a list of WhyChooseCultBlackListData entries, with a title and a description, from JSON.
 * Parcelize writes the list in order and reads it back as entries of that type.
 */
package com.talrolio.fitternity.models.vendor

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@Parcelize
data class WhyChooseCultBlackModel(
    @SerializedName("data")
    var data: List<WhyChooseCultBlackListData>? = null,
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("title")
    var title: String? = null
) : Parcelable, Serializable
