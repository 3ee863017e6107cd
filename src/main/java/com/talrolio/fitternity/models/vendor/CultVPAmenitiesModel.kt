/*
 * Holds amenity data that Gson fills from the JSON keys named in @SerializedName, and carries it
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor must handle
 * the fields in the same fixed order, or every later field is misread. Each model-typed list or
 * object is written behind a 0/1 presence flag and encoded through that type's own writeToParcel
 * and CREATOR.
 */
package com.talrolio.fitternity.models.vendor

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CultVPAmenitiesModel(
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("header")
    var header: String? = null,
    @SerializedName("primary_amenities")
    var primaryAmenities: List<CultVPAmenitiesPrimartModel>? = null,
    @SerializedName("secondary_amenities")
    var secondaryAmenities: List<String>? = null,
    @SerializedName("allAmenitiesData")
    var allAmenitiesData: List<AmenitiesWIthTitleModel>? = null,
    @SerializedName("button")
    var button: AmenitiesViewAllBtnModel? = null,
    @SerializedName("info")
    var info: AmenitiesViewAllBtnModel? = null
) : Parcelable {
    /**
     * Reads values in exactly the order writeToParcel wrote them. A 0 flag yields null; otherwise
     * a list is rebuilt from a count followed by that many elements, so two primary amenities
     * arrive as 1, 2 and then two encoded items.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else ArrayList<CultVPAmenitiesPrimartModel>().apply {
            val size = parcel.readInt()
            for (i in 0 until size) {
                add(CultVPAmenitiesPrimartModel.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.createStringArrayList(),
        if (parcel.readInt() == 0) null else ArrayList<AmenitiesWIthTitleModel>().apply {
            val size = parcel.readInt()
            for (i in 0 until size) {
                add(AmenitiesWIthTitleModel.CREATOR.createFromParcel(parcel))
            }
        },
        if (parcel.readInt() == 0) null else AmenitiesViewAllBtnModel.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else AmenitiesViewAllBtnModel.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(header)
        // A null list writes only 0, while a present list writes 1 and then its size. An empty
        // list therefore becomes 1, 0 and comes back empty rather than null.
        if (primaryAmenities == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(primaryAmenities!!.size)
            for (i in 0 until primaryAmenities!!.size) {
                primaryAmenities!![i].writeToParcel(parcel, flags)
            }
        }
        // There is no flag here because Parcel's string-list encoding records null itself, and
        // createStringArrayList in the constructor reads it back.
        parcel.writeStringList(secondaryAmenities)
        if (allAmenitiesData == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(allAmenitiesData!!.size)
            for (i in 0 until allAmenitiesData!!.size) {
                allAmenitiesData!![i].writeToParcel(parcel, flags)
            }
        }
        // button and info share AmenitiesViewAllBtnModel and are written in this fixed order. The
        // constructor depends on that order when it reads their two flags.
        if (button == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            button!!.writeToParcel(parcel, flags)
        }
        if (info == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            info!!.writeToParcel(parcel, flags)
        }
    }

    /**
     * No file descriptors are written, so no special content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CultVPAmenitiesModel> {
        override fun createFromParcel(parcel: Parcel): CultVPAmenitiesModel {
            return CultVPAmenitiesModel(parcel)
        }

        override fun newArray(size: Int): Array<CultVPAmenitiesModel?> {
            return arrayOfNulls(size)
        }
    }
}
