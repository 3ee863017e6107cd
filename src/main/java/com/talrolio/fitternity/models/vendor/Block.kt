/*
 * Block holds an optional header string and three optional nested parts that Gson fills from the
 * JSON keys in the annotations, and it flattens them into an Android Parcel so the object can be
 * passed between components. writeToParcel and the Parcel constructor must match field by field.
 * Each nullable child is preceded by an int flag, 0 for absent and 1 for present, and the child's
 * own parcel data follows only when the flag is present. The CREATOR companion sends framework
 * reads to that constructor.
 */
package com.talrolio.fitternity.models.vendor

import android.os.Parcel
import android.os.Parcelable
import com.talrolio.fitternity.models.success.SessionPack
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class Block(
        @SerializedName("header")
        val header: String? = null,
        @SerializedName("section1")
        val section1: Section? = null,
        @SerializedName("section2")
        val section2: Section? = null,
        @SerializedName("section3")
        val section3: SessionPack? = null
) : Parcelable {
    /**
     * Reads in the same order writeToParcel writes: header, then flag plus body for section1,
     * section2 and section3. If section1 was null, only its int 0 is consumed, so the next int
     * read is section2's flag. Any change of order on either side shifts every later field.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readInt().let { if (it == 0) null else parcelableCreator<Section>().createFromParcel(parcel) },
            parcel.readInt().let { if (it == 0) null else parcelableCreator<Section>().createFromParcel(parcel) },
            parcel.readInt().let { if (it == 0) null else SessionPack.CREATOR.createFromParcel(parcel) }) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(header)
        // The flag tells the reader whether the following bytes belong to the child's creator. On
        // read, any non-zero flag counts as present.
        if (section1 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            section1.writeToParcel(parcel, flags)
        }
        if (section2 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            section2.writeToParcel(parcel, flags)
        }
        if (section3 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            section3.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR, which is the static field the Parcelable machinery looks up.
     */
    companion object CREATOR : Parcelable.Creator<Block> {
        override fun createFromParcel(parcel: Parcel): Block {
            return Block(parcel)
        }

        override fun newArray(size: Int): Array<Block?> {
            return arrayOfNulls(size)
        }
    }

}
