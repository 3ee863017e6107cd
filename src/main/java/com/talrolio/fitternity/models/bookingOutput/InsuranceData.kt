/*
 * A Gson-filled insurance option that also travels as a Parcelable. writeToParcel writes each
 * field in declaration order, and createFromParcel must consume them in exactly that sequence.
 */
package com.talrolio.fitternity.models.bookingOutput

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class InsuranceData(
    @SerializedName("_id")
    val _id: Int? = null,
    @SerializedName("insurance_provider")
    val insuranceProvider: String? = null,
    @SerializedName("insurance_provider_id")
    val insuranceProviderId: String? = null,
    @SerializedName("duration")
    val duration: Int? = null,
    @SerializedName("rate")
    val rate: String? = null,
    @SerializedName("max_rate")
    val maxRate: String? = null,
    @SerializedName("insurance_description")
    val insuranceDescription: String? = null,
    @SerializedName("ins_applied")
    val insApplied: Boolean? = false,
    @SerializedName("info")
    val info: String? = null
) : Parcelable {

    override fun describeContents() = 0

    // Nullable values are written as a presence flag (0/1) followed by the value
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        if (_id == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(_id)
        }
        writeString(insuranceProvider)
        writeString(insuranceProviderId)
        if (duration == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(duration)
        }
        writeString(rate)
        writeString(maxRate)
        writeString(insuranceDescription)
        if (insApplied == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // The Boolean goes out as an int, 1 for true and 0 for false, after its presence flag.
            writeInt((if (insApplied) 1 else 0))
        }
        writeString(info)
    }

    companion object {
        @field:JvmField
        val CREATOR: Parcelable.Creator<InsuranceData> = object : Parcelable.Creator<InsuranceData> {
            // Each nullable Int or Boolean takes a flag read and then, only if the flag is
            // nonzero, a value read; for _id = 5 the parcel holds 1 then 5, while null _id leaves
            // only 0 and the next read moves on to insuranceProvider.
            override fun createFromParcel(source: Parcel): InsuranceData = InsuranceData(
                if (source.readInt() == 0) null else source.readInt(),
                source.readString(),
                source.readString(),
                if (source.readInt() == 0) null else source.readInt(),
                source.readString(),
                source.readString(),
                source.readString(),
                if (source.readInt() == 0) null else source.readInt() != 0,
                source.readString()
            )
            override fun newArray(size: Int): Array<InsuranceData?> = arrayOfNulls(size)
        }
    }
}
