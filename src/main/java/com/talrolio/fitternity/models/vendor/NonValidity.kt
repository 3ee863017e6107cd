/*
 * Describes a block with an image, title, colour and description that can nest another block of
 * the same type under how_it_works, and it is parcelled field by field in declaration order.
 * Writing and reading recurse together: each level writes its four strings and then a presence
 * flag before the nested block, so a chain of nested blocks is flattened into one parcel.
 */
package com.talrolio.fitternity.models.vendor

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class NonValidity(

        @SerializedName("image")
        val image: String? = null,

        @SerializedName("title")
        val title: String? = null,

        @SerializedName("title_color")
        val titleColor: String = "#53b7b7",

        @SerializedName("description")
        val description: String? = null,

        @SerializedName("how_it_works")
        val howItWorks: NonValidity? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int): Unit = with(dest) {
        writeString(image)
        writeString(title)
        writeString(titleColor)
        writeString(description)
        // A 0 flag ends the chain, and a 1 flag is followed by the nested block's own fields and
        // flag.
        if (howItWorks == null) {
            writeInt(0)
        } else {
            writeInt(1)
            howItWorks.writeToParcel(this, flags)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NonValidity> = object : Parcelable.Creator<NonValidity> {
            override fun createFromParcel(source: Parcel): NonValidity = NonValidity(
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    if (source.readInt() == 0) null else NonValidity.CREATOR.createFromParcel(source)
            )
            override fun newArray(size: Int): Array<NonValidity?> = arrayOfNulls(size)
        }
    }
}
