/*
 * Holds a header, a list of class categories, one combined category and an only-gym flag, filled
 * by Gson and passed as a Parcelable. Writing nests the other models: each category writes its
 * timings, which write their day models, and then writes its services. The Parcel constructor must
 * read the four fields in the order writeToParcel writes them, so a new field has to go into both
 * at the same position.
 */
package com.talrolio.fitternity.models.passes

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class OnePassVendorClasses(@SerializedName("header")
                                val header: String? = null,
                                @SerializedName("classes_data")
                                var categoryList: ArrayList<OnePassVPServiceCategory>? = null,
                                @SerializedName("all_classes_data")
                                var allClasses: OnePassVPServiceCategory? = null
                                ,
                                @SerializedName("only_gym_workout")
                                var onePassVPOnlyGyms:Boolean = false
) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
                ArrayList<OnePassVPServiceCategory>(size).apply {
                    repeat(size) { add(OnePassVPServiceCategory.createFromParcel(parcel)) }
                }
            },
            if (parcel.readInt() == 0) null else OnePassVPServiceCategory.createFromParcel(parcel),
            onePassVPOnlyGyms = parcel.readInt()!=0) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(header)
        val categories = categoryList
        if (categories == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(categories.size)
            for (category in categories) {
                category.writeToParcel(parcel, flags)
            }
        }
        // allClasses is a single category rather than a list, so it gets a 0/1 presence flag with
        // no count.
        val all = allClasses
        if (all == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            all.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if(onePassVPOnlyGyms) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OnePassVendorClasses> {
        override fun createFromParcel(parcel: Parcel): OnePassVendorClasses {
            return OnePassVendorClasses(parcel)
        }

        override fun newArray(size: Int): Array<OnePassVendorClasses?> {
            return arrayOfNulls(size)
        }
    }
}
