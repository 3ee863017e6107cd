/*
 * Describes a pass card with text lines, a logo, and nested Pass and Footer objects, filled from
 * JSON keys by Gson and parceled for Android. writeToParcel writes the fields in a fixed order,
 * and the Parcel constructor reads them back in that same order, so the two must change together.
 */
package com.talrolio.fitternity.models.home

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class FlexiPass(@SerializedName("subheader") val subheader: String? = null,
                     @SerializedName("pass") val pass: Pass? = null,
                     @SerializedName("footer") val footer: Footer? = null,
                     @SerializedName("logo") val logo: String? = null,
                     @SerializedName("header") val header: String? = null) : Parcelable {
    /**
     * Each nested object comes after an Int marker; if the marker is 1, the nested creator reads
     * its own fields from the same parcel before logo and header are read.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            if (parcel.readInt() == 0) null else Pass.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else Footer.CREATOR.createFromParcel(parcel),
            parcel.readString(),
            parcel.readString()) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(subheader)
        // The nested object writes its fields inline, so reading depends on its writer and creator
        // matching field for field.
        if (pass == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            pass.writeToParcel(parcel, flags)
        }
        if (footer == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            footer.writeToParcel(parcel, flags)
        }
        parcel.writeString(logo)
        parcel.writeString(header)
    }

    companion object CREATOR : Parcelable.Creator<FlexiPass> {
        override fun createFromParcel(parcel: Parcel): FlexiPass {
            return FlexiPass(parcel)
        }

        override fun newArray(size: Int): Array<FlexiPass?> {
            return arrayOfNulls(size)
        }
    }
}
