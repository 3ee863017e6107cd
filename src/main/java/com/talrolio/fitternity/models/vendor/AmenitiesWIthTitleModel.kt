/*
 * Groups a title with a list of CultVPAmenitiesPrimartModel items, filled by Gson and passed
 * through Parcels. The list is written inline: each item writes itself into the same Parcel, and
 * createFromParcel rebuilds each item through that class's CREATOR. Both sides depend on the item
 * class reading back exactly what it writes.
 */
package com.talrolio.fitternity.models.vendor

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AmenitiesWIthTitleModel(

    @SerializedName("title")
    var title: String? = null,

    @SerializedName("data")
    var data: List<CultVPAmenitiesPrimartModel>? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        // A leading 0 marks a null list; otherwise 1, the size and the items follow
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size goes before the items so the reader knows how many to rebuild. An empty
            // list writes 1 then 0 and comes back as an empty list, not null.
            parcel.writeInt(data!!.size)
            for (model in data!!) {
                model.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AmenitiesWIthTitleModel> {
        override fun createFromParcel(parcel: Parcel): AmenitiesWIthTitleModel {
            val title = parcel.readString()
            val data: ArrayList<CultVPAmenitiesPrimartModel>?
            if (parcel.readInt() == 0) {
                data = null
            } else {
                val size = parcel.readInt()
                data = ArrayList(size)
                var i = 0
                // Loops exactly size times. With 2 items, createFromParcel is called twice, and
                // each call consumes one item's fields in turn.
                while (i != size) {
                    data.add(CultVPAmenitiesPrimartModel.CREATOR.createFromParcel(parcel))
                    i++
                }
            }
            return AmenitiesWIthTitleModel(title, data)
        }

        override fun newArray(size: Int): Array<AmenitiesWIthTitleModel?> {
            return arrayOfNulls(size)
        }
    }
}
