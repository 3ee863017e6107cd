/*
 * Models a VOD success reply parsed by Gson from status, message, data and token keys, and lets it
 * cross a Parcel. writeToParcel and the secondary constructor share one layout: status, message,
 * data, then token. Status and data each carry an int presence flag first, and CREATOR sends each
 * read to that constructor.
 */
package com.talrolio.fitternity.models.success.workoutsession

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class VodSuccessResponse(
        @field:SerializedName("status")
        var status: Int? = null,
        @field:SerializedName("message")
        var message: String? = null,
        @field:SerializedName("data")
        var data: VodSuccessData? = null,
        @field:SerializedName("token")
        var token: String? = null) :Parcelable{
    /**
     * Each flag is read before its value, so the parcel cursor stays aligned. For example, status
     * 200 is written as ints 1, 200 and read back as both; a null status is written as 0 alone,
     * and the value read is skipped.
     */
    constructor(parcel: Parcel) : this(
            if (parcel.readInt()==0)null else parcel.readInt(),
            parcel.readString(),
            if (parcel.readInt()==0)null else parcelableCreator<VodSuccessData>().createFromParcel(parcel),
            parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are written as a presence flag followed by the value
        val status = this.status
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(status)
        }
        parcel.writeString(message)
        val data = this.data
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // data is written inline with no class name, so the reader must rebuild it as a
            // VodSuccessData from the bytes that follow.
            data.writeToParcel(parcel, flags)
        }
        parcel.writeString(token)
    }



    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VodSuccessResponse> {
        override fun createFromParcel(parcel: Parcel): VodSuccessResponse {
            return VodSuccessResponse(parcel)
        }

        override fun newArray(size: Int): Array<VodSuccessResponse?> {
            return arrayOfNulls(size)
        }
    }

}
