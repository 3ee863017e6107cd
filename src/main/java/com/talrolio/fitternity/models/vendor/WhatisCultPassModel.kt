/*
 * Maps a block of title, subtitle, info text and two string lists from JSON. It can move as a
 * hand-written Parcel or by Java serialization.
 */
package com.talrolio.fitternity.models.vendor

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class WhatisCultPassModel(
    @SerializedName("titlw")
    var titlw: String? = null,
    @SerializedName("sub_title")
    var subTitle: String? = null,
    @SerializedName("info")
    var info: String? = null,
    @SerializedName("data")
    var data: List<String>? = null,
    @SerializedName("sub_info")
    var subInfo: List<String>? = null
) : Parcelable, Serializable {
    /**
     * Reads the values with readValue in writeToParcel's order. Both lists come back as
     * ArrayLists, and a null list stays null rather than becoming empty.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(WhatisCultPassModel::class.java.classLoader) as String?,
        parcel.readValue(WhatisCultPassModel::class.java.classLoader) as String?,
        parcel.readValue(WhatisCultPassModel::class.java.classLoader) as String?,
        parcel.readValue(WhatisCultPassModel::class.java.classLoader) as List<String>?,
        parcel.readValue(WhatisCultPassModel::class.java.classLoader) as List<String>?
    )

    /**
     * The two list fields are written last, data before subInfo, and the Parcel constructor
     * mirrors that order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(titlw)
        parcel.writeValue(subTitle)
        parcel.writeValue(info)
        parcel.writeValue(data)
        parcel.writeValue(subInfo)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this companion by the name CREATOR when it rebuilds instances.
     */
    companion object CREATOR : Parcelable.Creator<WhatisCultPassModel> {
        override fun createFromParcel(parcel: Parcel): WhatisCultPassModel {
            return WhatisCultPassModel(parcel)
        }

        override fun newArray(size: Int): Array<WhatisCultPassModel?> {
            return arrayOfNulls(size)
        }
    }
}
