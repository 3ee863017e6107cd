/*
 * Models a named location with a slug and a numeric id taken from the JSON key _id, and parcels it
 * for Android in the order name, slug, id.
 */
package com.talrolio.fitternity.models.search

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class LocationObject(
		@SerializedName("name")
		var name: String? = null,
		@SerializedName("slug")
		var slug: String? = null,
		@SerializedName("_id")
		var m_id: Long? = null) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocationObject> = Creator()
    }

    class Creator : Parcelable.Creator<LocationObject> {
        override fun createFromParcel(source: Parcel): LocationObject = LocationObject(
                source.readString(),
                source.readString(),
                if (source.readInt() == 0) null else source.readLong()
        )

        override fun newArray(size: Int): Array<LocationObject?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(slug)
        val id = m_id
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(id)
        }
    }
}
