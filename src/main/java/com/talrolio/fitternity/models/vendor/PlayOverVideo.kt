/*
 * Describes one video entry from JSON, with its URL, service tags, caption, alt text, source and a
 * sort order. It is passed as a Parcel using a fixed field order that writeToParcel and the Parcel
 * constructor must share.
 */
package com.talrolio.fitternity.models.vendor

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PlayOverVideo(
    @SerializedName("url")
    val url: String = "",

    @SerializedName("servicetags")
    val serviceTags : MutableList<String> = mutableListOf(),

    @SerializedName("caption")
    val caption : String = "",

    @SerializedName("alt")
    val alternative: String = "",

    @SerializedName("source")
    val source : String = "",

    @SerializedName("order")
    val order: Int = 0
):Parcelable{
    /**
     * The strings and the tag list are forced with !!, so a null in any of those parcel slots
     * throws. The order field is a plain int and cannot be null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.createStringArrayList()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        // Pairs with createStringArrayList in the constructor, so after unparcelling, serviceTags
        // is a new ArrayList rather than the original list.
        parcel.writeStringList(serviceTags)
        parcel.writeString(caption)
        parcel.writeString(alternative)
        parcel.writeString(source)
        parcel.writeInt(order)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PlayOverVideo> {
        override fun createFromParcel(parcel: Parcel): PlayOverVideo {
            return PlayOverVideo(parcel)
        }

        override fun newArray(size: Int): Array<PlayOverVideo?> {
            return arrayOfNulls(size)
        }
    }

}
