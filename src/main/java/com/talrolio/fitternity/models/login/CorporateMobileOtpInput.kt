/*
 * Holds fields that Gson maps to and from the snake_case JSON keys named in each @SerializedName,
 * and makes them Parcelable so an instance can be passed between Android components. The Parcel
 * constructor and writeToParcel must handle the same fields in the same order, because a Parcel is
 * read back strictly in sequence.
 */
package com.talrolio.fitternity.models.login

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CorporateMobileOtpInput(
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("corporate_email")
    var corporate_email: String? = null,
    @SerializedName("customer_phone")
    var customer_phone: String? = null,
    @SerializedName("gender")
    var gender: String? = null,
    @SerializedName("action")
    var action: String? = null,
    @SerializedName("customer_type")
    var customer_type: String? = null,
    @SerializedName("customer_id")
    var customer_id: String? = null,
    @SerializedName("is_merge")
    var is_merge: Boolean? = null,
    @SerializedName("identity")
    var identity: String? = null
): Parcelable {
    /**
     * The reads follow the exact order of writeToParcel, so adding or reordering a field means
     * changing both places, or every later read lands on the wrong value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        // presence flag, then the value
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readString()
    ) {
    }

    /**
     * Example: is_merge = false writes 1 then 0, while is_merge = null writes only 0, so the
     * reader takes a second int only when the first is non-zero.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(corporate_email)
        parcel.writeString(customer_phone)
        parcel.writeString(gender)
        parcel.writeString(action)
        parcel.writeString(customer_type)
        parcel.writeString(customer_id)
        // presence flag, then the value
        val isMerge = is_merge
        // The property is copied to a local first so the null check smart-casts it to Boolean,
        // which a mutable var property does not allow.
        if (isMerge == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isMerge) 1 else 0)
        }
        parcel.writeString(identity)
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android rebuilds instances through a static CREATOR field, and naming the companion CREATOR
     * provides it.
     */
    companion object CREATOR : Parcelable.Creator<CorporateMobileOtpInput> {
        override fun createFromParcel(parcel: Parcel): CorporateMobileOtpInput {
            return CorporateMobileOtpInput(parcel)
        }

        /**
         * The framework fills the array of nulls itself.
         */
        override fun newArray(size: Int): Array<CorporateMobileOtpInput?> {
            return arrayOfNulls(size)
        }
    }
}
