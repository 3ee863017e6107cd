/*
 * Describes one category entry that Gson parses, and copies it through an Android Parcel.
 * writeToParcel writes name, slug, image, liveAvailable, sessionType and id in that order, and
 * createFromParcel reads them back in the same order. Any field that is added or moved must be
 * changed on both sides together.
 */
package com.talrolio.fitternity.models.payPerSession.categorypref

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

@SuppressLint("ParcelCreator")
data class CategoryItem(

    @field:SerializedName("name")
    val name: String?=null,

    @field:SerializedName("slug")
    val slug: String?=null,

    @field:SerializedName("image")
    val image: String="",

    @field:SerializedName("live_available")
    var liveAvailable: Boolean? = null,

    @field:SerializedName("session_type")
    var sessionType: String? = null,

    @field:SerializedName("_id")
    var id: Int? = null
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(slug)
        // image is non-null, so it is written without a presence flag and the reader asserts it
        // with !!.
        parcel.writeString(image)
        // Nullable values are preceded by a 0/1 presence flag
        liveAvailable.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // The Boolean is stored as an int after its flag, so true becomes 1, 1, false
                // becomes 1, 0, and null is a single 0.
                if(it) {
                    parcel.writeInt(1)
                } else {
                    parcel.writeInt(0)
                }
            }
        }
        parcel.writeString(sessionType)
        id.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CategoryItem> {
        override fun createFromParcel(parcel: Parcel): CategoryItem {
            // Arguments are evaluated left to right, which keeps these reads in line with the
            // write order above.
            return CategoryItem(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                if(parcel.readInt() == 0) null else {
                    // Any nonzero int decodes as true, which matches the 1 written for true.
                    parcel.readInt() != 0
                },
                parcel.readString(),
                if(parcel.readInt() == 0) null else {
                    parcel.readInt()
                },
            )
        }

        override fun newArray(size: Int): Array<CategoryItem?> {
            return arrayOfNulls(size)
        }
    }

}
