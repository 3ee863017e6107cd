package com.talrolio.fitternity.models.vendor

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The info sheet of a ratecard that carries a pass: a header block, rows of title and text, and
 * remarks.
 */
@Parcelize
data class AttachedPassTemplete(
    @SerializedName("header")
    var header: String? = null,
    @SerializedName("subheader")
    var subheader: String? = null,
    @SerializedName("image")
    var image: String? = null,
    @SerializedName("data")
    var data: List<DataBean>? = null,
    @SerializedName("remarks")
    var remarks: List<String>? = null
) : Parcelable {

    @Parcelize
    data class DataBean(
        @SerializedName("title")
        var title: String? = null,
        @SerializedName("text")
        var text: String? = null
    ) : Parcelable
}
