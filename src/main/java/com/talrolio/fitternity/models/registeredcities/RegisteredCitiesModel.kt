/*
 * Holds one city record (id, name, slug) that Gson fills from the JSON keys shown and that can
 * travel between Android components in a Parcel. writeToParcel and Creator.createFromParcel must
 * agree on one order: presence flag, optional id, name, slug.
 */
package com.talrolio.fitternity.models.registeredcities

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RegisteredCitiesModel(
    @SerializedName("_id") @Expose var id: Int? = null,
    @SerializedName("name") @Expose var name: String? = null,
    @SerializedName("slug") @Expose var slug: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A presence flag precedes the nullable id
        val id = this.id
        // Reading the local copy lets Kotlin smart-cast the mutable id property to a non-null Int.
        if (id == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(id)
        }
        out.writeString(name)
        out.writeString(slug)
    }

    class Creator : Parcelable.Creator<RegisteredCitiesModel> {

        override fun createFromParcel(parcel: Parcel): RegisteredCitiesModel {
            // Arguments run left to right, so the reads follow write order: a leading 0 gives a
            // null id; 1 then 42 gives id 42.
            return RegisteredCitiesModel(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<RegisteredCitiesModel?> {
            return arrayOfNulls(size)
        }

    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<RegisteredCitiesModel> = Creator()
    }


}
