/*
 * Holds a pause-membership response that Gson fills from the "msg", "status" and "data" keys, and
 * passes it between Android components as a Parcelable. The parcel holds the message string first,
 * then status and data, each behind an int presence flag. The parcel constructor must read fields
 * in exactly the order writeToParcel writes them. Nested data is written inline and rebuilt with
 * its parcel constructor.
 */
package com.talrolio.fitternity.models.passes.manage_your_pass

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PauseMemberShip(

        @field:SerializedName("msg")
        var message: String? = null,

        @field:SerializedName("status")
        var status: Int? = null,

        @field:SerializedName("data")
        val data: PauseMemberShipData? = null
):Parcelable{
        /**
         * Reads back the writeToParcel layout: a flag of 0 gives null and reads nothing more, so a
         * null status takes one int slot and a set status takes two.
         */
        constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readInt().run { if (this == 0) null else parcel.readInt() },
                parcel.readInt().run { if (this == 0) null else PauseMemberShipData(parcel) }) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(message)
                // Nullable values are preceded by a presence flag (0 = null, 1 = value follows)
                val status = status
                if (status == null) {
                        parcel.writeInt(0)
                } else {
                        parcel.writeInt(1)
                        parcel.writeInt(status)
                }
                val data = data
                if (data == null) {
                        parcel.writeInt(0)
                } else {
                        parcel.writeInt(1)
                        // The nested object is written inline with no class name, so the
                        // constructor above must call PauseMemberShipData(parcel) directly to
                        // consume the same bytes.
                        data.writeToParcel(parcel, flags)
                }
        }

        override fun describeContents(): Int {
                return 0
        }

        /**
         * The companion is named CREATOR because Android looks up a static field with that name to
         * rebuild the object from a parcel.
         */
        companion object CREATOR : Parcelable.Creator<PauseMemberShip> {
                override fun createFromParcel(parcel: Parcel): PauseMemberShip {
                        return PauseMemberShip(parcel)
                }

                override fun newArray(size: Int): Array<PauseMemberShip?> {
                        return arrayOfNulls(size)
                }
        }

}
