/*
 * Describes one group pass member (customer id, name, past-booking text and count, image, primary
 * text, email and phone), deserialized by Gson and parcelled field by field. The write and read
 * sides follow the same fixed order of eight fields. The two nullable Ints are prefixed by a
 * presence int, and the Strings are written directly. No class tag or length is written, so
 * GroupPassData can concatenate member records in a list and read them back one after another.
 */
package com.talrolio.fitternity.models.passes

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class GroupPassMembers(
        @SerializedName("customer_id") var customerId: Int? = null,
        @SerializedName("name") var customerName: String? = null,
        @SerializedName("past_bookings_text") var passBookingText: String? = null,
        @SerializedName("past_bookings_count") var passBookingCount: Int? = null,
        @SerializedName("image") var image: String? = null,
        @SerializedName("primary_text") var primaryText: String? = null,
        @SerializedName("customer_email") var customerEmail: String? = null,
        @SerializedName("customer_phone") var customerPhone: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {

            // A customerId of 42 writes 1 then 42, while null writes only 0, so a real id of 0
            // still round-trips because the flag comes first.
            customerId.let {
                if (it == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(it)
                }
            }

            writeString(customerName)
            writeString(passBookingText)


            passBookingCount.let {
                if (it == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(it)
                }
            }


            writeString(image)
            writeString(primaryText)
            writeString(customerEmail)
            writeString(customerPhone)

        }
    }

    class Creator : Parcelable.Creator<GroupPassMembers> {
        /**
         * Argument order must match the write order, since each read advances the same parcel
         * position.
         */
        override fun createFromParcel(parcel: Parcel): GroupPassMembers {
            return GroupPassMembers(
                    parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<GroupPassMembers?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        final val CREATOR: Parcelable.Creator<GroupPassMembers> = Creator()
    }
}
