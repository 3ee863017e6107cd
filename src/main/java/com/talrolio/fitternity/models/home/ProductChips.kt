/*
 * Holds one Gson-decoded chip with a title, image, text and link. It can pass between components
 * as a Parcelable or a Serializable. The parcel holds the four strings in the order title, image,
 * text, link, and the Parcel constructor reads them back in that order.
 */
package com.talrolio.fitternity.models.home

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ProductChips(
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("image")
    var image: String? = null,
    @SerializedName("text")
    var text: String? = null,
    @SerializedName("link")
    var link: String? = null
) : Parcelable, Serializable {
    /**
     * Every slot is String?, so a reordered read would not fail. For example, reading link second
     * would put the link into image.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(ProductChips::class.java.classLoader) as String?,
        parcel.readValue(ProductChips::class.java.classLoader) as String?,
        parcel.readValue(ProductChips::class.java.classLoader) as String?,
        parcel.readValue(ProductChips::class.java.classLoader) as String?
    )

    /**
     * writeValue records a type tag ahead of each string, which lets nulls round-trip unchanged.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(title)
        parcel.writeValue(image)
        parcel.writeValue(text)
        parcel.writeValue(link)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Exposes the factory as a static CREATOR field, where Android's Parcel looks for it by name.
     */
    companion object CREATOR : Parcelable.Creator<ProductChips> {
        override fun createFromParcel(parcel: Parcel): ProductChips {
            return ProductChips(parcel)
        }

        override fun newArray(size: Int): Array<ProductChips?> {
            return arrayOfNulls(size)
        }
    }
}
