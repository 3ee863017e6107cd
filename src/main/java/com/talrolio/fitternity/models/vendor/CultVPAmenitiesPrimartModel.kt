/*
 * Parcelable holder for one primary amenity that Gson fills from JSON, with the name key mapped to
 * the title property. Fields are written and read back in the fixed order icon, title, _id, slug.
 */
package com.talrolio.fitternity.models.vendor

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CultVPAmenitiesPrimartModel(
    @SerializedName("icon")
    var icon: String? = null,
    @SerializedName("name")
    var title: String? = null,
    @SerializedName("_id")
    var _id: Int? = null,
    @SerializedName("slug")
    var slug: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(icon)
        parcel.writeString(title)
        // Parcel has no nullable int, so a 0/1 flag comes before _id. A null id writes just 0, and
        // an id of 7 writes 1 then 7, which the constructor matches with its readInt checks.
        if (_id == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(_id!!)
        }
        parcel.writeString(slug)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CultVPAmenitiesPrimartModel> {
        override fun createFromParcel(parcel: Parcel): CultVPAmenitiesPrimartModel {
            return CultVPAmenitiesPrimartModel(parcel)
        }

        override fun newArray(size: Int): Array<CultVPAmenitiesPrimartModel?> {
            return arrayOfNulls(size)
        }
    }
}
