/*
 * Holds eight nullable strings: three images, two headers, a subheader, a card header and a text.
 * @Parcelize generates matching write and read code from the constructor, so reordering the
 * properties cannot misalign the parcel.
 */
package com.talrolio.fitternity.models.passes.success

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Pass(@SerializedName("image") var image: String? = null,
                @SerializedName("image1") var image1: String? = null,
                @SerializedName("image2") var image2: String? = null,
                @SerializedName("header1") var header1: String? = null,
                @SerializedName("header2") var header2: String? = null,
                @SerializedName("subheader") var subheader: String? = null,
                @SerializedName("card_header") var cardHeader: String? = null,
                @SerializedName("text") var text: String? = null
) : Parcelable
