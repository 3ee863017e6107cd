/*
 * Carries a header, a message and an optional list of workout category items, and writes them into
 * an Android Parcel and reads them back in the same field order. The category list is preceded by
 * a null marker int and then its size, so createFromParcel must read both ints before passing each
 * item to WorkoutCategoryItem's CREATOR.
 */
package com.talrolio.fitternity.models.payPerSession

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("header")
    var header: String? = null,
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("category")
    var category: List<WorkoutCategoryItem>? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(header)
        parcel.writeString(message)
        // Null marker, then size and each item
        val category = category
        if (category == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(category.size)
            for (item in category) {
                item.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Data> {
        override fun createFromParcel(parcel: Parcel): Data {
            val header = parcel.readString()
            val message = parcel.readString()
            // An empty list is written as marker 1 and size 0, so it is read back as an empty
            // list, not null.
            val category = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<WorkoutCategoryItem>(size)
                repeat(size) {
                    list.add(WorkoutCategoryItem.CREATOR.createFromParcel(parcel))
                }
                list
            }
            return Data(header, message, category)
        }

        override fun newArray(size: Int): Array<Data?> {
            return arrayOfNulls(size)
        }
    }
}
