/*
 * Carries one pass's details (ids, prices, type, duration, header texts and colours, an applied
 * flag, an image URL and a nested PassInfo), filled from JSON by Gson through the SerializedName
 * keys and passed between Android components as a Parcelable. writeToParcel writes the fields in
 * constructor order and CREATOR.createFromParcel reads them back in exactly that order, so adding,
 * removing or reordering a field means changing both. The nested PassInfo shares this parcel: it
 * is written by its own writeToParcel and read back by PassInfo.CREATOR at the same position.
 */
package com.talrolio.fitternity.models.bookingOutput

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor; a JSON key
 * that is absent keeps its default (passId 0, passApplied false), while an explicit JSON null
 * overrides it.
 */
data class PassData(
        @SerializedName("_id")
        val _id: String? = null,

        @SerializedName("pass_id")
        val passId: Int? = 0,

        @SerializedName("max_retail_price")
        val maxRetailPrice: Double? = null,

        @SerializedName("price")
        val price: Double? = null,

        @SerializedName("pass_type")
        val passType: String? = null,

        @SerializedName("branding")
        val branding: String? = null,

        @SerializedName("duration")
        val duration: Int? = null,

        @SerializedName("service_description")
        val serviceDescription: String? = null,

        @SerializedName("header_1")
        val header1: String? = null,

        @SerializedName("header_2")
        val header2: String? = null,

        @SerializedName("header_1_color")
        val header1Color: String? = null,

        @SerializedName("header_2_color")
        val header2Color: String? = null,

        @SerializedName("pass_applied")
        val passApplied: Boolean? = false,

        @SerializedName("image")
        val imageUrl: String? = null,

        @SerializedName("info")
        val info: PassInfo? = null
) : Parcelable {

    // Nullable values are written as a 0/1 presence flag followed by the value
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Strings need no presence flag because writeString and readString carry null themselves.
        parcel.writeString(_id)
        if (passId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(passId)
        }
        if (maxRetailPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(maxRetailPrice)
        }
        if (price == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(price)
        }
        parcel.writeString(passType)
        parcel.writeString(branding)
        if (duration == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(duration)
        }
        parcel.writeString(serviceDescription)
        parcel.writeString(header1)
        parcel.writeString(header2)
        parcel.writeString(header1Color)
        parcel.writeString(header2Color)
        if (passApplied == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A Boolean becomes two ints, for example false gives 1 then 0, and null gives a
            // single 0.
            parcel.writeInt(if (passApplied) 1 else 0)
        }
        parcel.writeString(imageUrl)
        if (info == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested fields go inline with no length prefix, so PassInfo.CREATOR must read
            // exactly what this call writes, or every later read shifts.
            info.writeToParcel(parcel, flags)
        }
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PassData> {
        override fun createFromParcel(parcel: Parcel): PassData {
            // Arguments are positional and must follow the write order; each flag read picks null
            // on 0, otherwise the next value is read, and for passApplied a stored 1 becomes true.
            return PassData(
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readString(),
                    if (parcel.readInt() != 0) PassInfo.CREATOR.createFromParcel(parcel) else null)
        }

        /**
         * Lets the framework allocate typed arrays when unparcelling lists or arrays of PassData.
         */
        override fun newArray(size: Int): Array<PassData?> {
            return arrayOfNulls(size)
        }
    }
}
