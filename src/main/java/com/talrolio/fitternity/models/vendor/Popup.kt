/*
 * Holds popup content that Gson fills from the JSON keys in the annotations, and passes it between
 * Android components through a hand-written Parcel layout. A Parcel stores values by position, not
 * by name, so writeToParcel and Creator.createFromParcel must go through the fields in the same
 * order. The nullable Headers is written as an int flag, then its own fields inline.
 */
package com.talrolio.fitternity.models.vendor

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Popup(
    @SerializedName("image")
    val image: String? = null,
    @SerializedName("background")
    val background: String? = null,
    @SerializedName("header")
    val headers: Headers? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("steps")
    val steps: ArrayList<String> = ArrayList(),
    @SerializedName("reward_title")
    val rewardTitle: String? = null,
    @SerializedName("reward_images")
    val rewardImages: ArrayList<String> = ArrayList(),
    @SerializedName("post_image_text")
    val postImageText: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(image)
        parcel.writeString(background)
        // Presence flag followed by the nested object's own fields
        if (headers == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Headers writes its fields straight into this Parcel, so Headers.CREATOR must read
            // back exactly what this writes, or every later field is misread.
            headers.writeToParcel(parcel, flags)
        }
        parcel.writeString(title)
        parcel.writeStringList(steps)
        parcel.writeString(rewardTitle)
        parcel.writeStringList(rewardImages)
        parcel.writeString(postImageText)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Popup> {
        override fun createFromParcel(parcel: Parcel): Popup {
            // The arguments are positional and follow the write order. The !! relies on steps and
            // rewardImages having non-null types, so the writer writes a list rather than a null
            // marker.
            return Popup(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else Headers.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.createStringArrayList()!!,
                parcel.readString(),
                parcel.createStringArrayList()!!,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Popup?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Popup> = Creator()
    }
}
