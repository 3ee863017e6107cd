/*
 * Carries one workout category entry with Gson JSON keys and Android Parcelable support.
 * writeToParcel writes the six properties in declaration order, and CREATOR.createFromParcel reads
 * them back in that same order. Adding, removing or reordering a property therefore needs both
 * sides changed together, or every later field is misread.
 */
package com.talrolio.fitternity.models.payPerSession

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class WorkoutCategoryItem(
        @SerializedName("image")
        var image: String? = null,
        @SerializedName("is_active")
        var isActive: Boolean? = null,
        @SerializedName("id")
        var Id: Int? = null,
        @SerializedName("text")
        var text: String? = null,
        @SerializedName("session_type")
        var sessionType: String? = null,
        @SerializedName("title")
        var title: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(image)
        // A nullable Boolean or Int is written as a presence int, 0 for null and 1 otherwise,
        // followed by the value only when it is present.
        parcel.writeInt(isActive.let { if (it == null) 0 else 1 })
        // For example, isActive = false writes 1 and then 0, and the reader turns that back into
        // false through 0 != 0.
        isActive?.let { parcel.writeInt(it.let { if (it) 1 else 0 }) }
        parcel.writeInt(Id.let { if (it == null) 0 else 1 })
        Id?.let { parcel.writeInt(it) }
        parcel.writeString(text)
        parcel.writeString(sessionType)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WorkoutCategoryItem> {
        override fun createFromParcel(parcel: Parcel): WorkoutCategoryItem {
            // Nullable values are preceded by a presence flag
            return WorkoutCategoryItem(
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<WorkoutCategoryItem?> {
            return arrayOfNulls(size)
        }
    }
}
