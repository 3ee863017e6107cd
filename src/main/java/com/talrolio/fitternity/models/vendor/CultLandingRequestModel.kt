/*
 * Request body for a landing lookup: a city, a list of regions, coordinates, a radius, a selected
 * region and a type, serialised to JSON and also parcelable. Parcel has no nullable double, so
 * each Double is written as an int flag (0 for null, 1 for present) followed by the value. The
 * Parcel constructor reads fields in the same order writeToParcel writes them.
 */
package com.talrolio.fitternity.models.vendor

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CultLandingRequestModel(

    @SerializedName("city")
    var mCity: String? = null,

    @SerializedName("regions")
    var mRegions: List<String>? = null,

    @SerializedName("lat")
    var mLat: Double? = null,

    @SerializedName("lon")
    var mLon: Double? = null,

    @SerializedName("radius")
    var searchRadius: String? = null,

    @SerializedName("selected_region")
    var selectedRegion: String? = null,

    @SerializedName("type")
    var type: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.createStringArrayList(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mCity)
        parcel.writeStringList(mRegions)
        // The also block runs after writeInt(1), so the flag always comes before the value. For
        // example, 19.07 writes 1 and then 19.07, while null writes only 0.
        if (mLat == null) parcel.writeInt(0) else parcel.writeInt(1).also { parcel.writeDouble(mLat!!) }
        if (mLon == null) parcel.writeInt(0) else parcel.writeInt(1).also { parcel.writeDouble(mLon!!) }
        parcel.writeString(searchRadius)
        parcel.writeString(selectedRegion)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CultLandingRequestModel> {
        override fun createFromParcel(parcel: Parcel): CultLandingRequestModel {
            return CultLandingRequestModel(parcel)
        }

        override fun newArray(size: Int): Array<CultLandingRequestModel?> {
            return arrayOfNulls(size)
        }
    }
}
