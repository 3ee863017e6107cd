/*
 * Holds a header image URL, a list of header entries and a list of detail entries that Gson fills
 * from the "image", "header" and "data" keys. It is a Parcelable, so it can be passed between
 * Android components. writeToParcel and the private Parcel constructor must stay in step: first a
 * string, then for each list an int flag, its size and its items. CREATOR is the entry point that
 * Android uses to rebuild the object from that stream.
 */
package com.talrolio.fitternity.models.home.onepasspre

import android.os.Parcel
import android.os.Parcelable
import com.talrolio.fitternity.models.passes.hometab.WhatCanIBookHeader
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class
WhyOnePassAwesome(
    @SerializedName("image")
    var header_img_mobile: String? = null,
    @SerializedName("header")
    var header: List<WhatCanIBookHeader>? = null,
    @SerializedName("data")
    var data: List<WhyOnePassAwesomeData>? = null

) : Parcelable {
    // Each list is read as a presence flag, then its size, then its items
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
            ArrayList<WhatCanIBookHeader>(size).apply {
                repeat(size) { add(parcelableCreator<WhatCanIBookHeader>().createFromParcel(parcel)) }
            }
        },
        if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
            ArrayList<WhyOnePassAwesomeData>(size).apply {
                repeat(size) { add(WhyOnePassAwesomeData.CREATOR.createFromParcel(parcel)) }
            }
        }
    ) {
    }

    // Fields are written in the exact order that the private constructor reads them, so reordering
    // either side shifts every later read. A null list writes only a 0. An empty list writes a 1
    // and then a size of 0, so null and empty lists stay distinct after the round trip.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(header_img_mobile)
        val headerList = header
        if (headerList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(headerList.size)
            for (item in headerList) {
                item.writeToParcel(parcel, flags)
            }
        }
        val dataList = data
        if (dataList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(dataList.size)
            for (item in dataList) {
                item.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WhyOnePassAwesome> {
        override fun createFromParcel(parcel: Parcel): WhyOnePassAwesome {
            return WhyOnePassAwesome(parcel)
        }

        override fun newArray(size: Int): Array<WhyOnePassAwesome?> {
            return arrayOfNulls(size)
        }
    }
}
