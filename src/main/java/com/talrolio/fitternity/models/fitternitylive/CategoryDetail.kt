/*
 * Holds a category name and slug read by Gson; Parcelable lets it pass between Android components.
 */
package com.talrolio.fitternity.models.fitternitylive

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class CategoryDetail(

    @SerializedName("name")
    var categoryName: String? = null,

    @SerializedName("slug")
    var categorySlug: String? = null,

) : Parcelable
