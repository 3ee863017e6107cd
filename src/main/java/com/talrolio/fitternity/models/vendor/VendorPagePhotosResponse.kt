/*
 * Top-level photos response made of a status string and an optional VendorPagePhotoRespObject.
 * Both are parcelled with a presence flag so that a null response survives the round trip.
 */
package com.talrolio.fitternity.models.vendor

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class VendorPagePhotosResponse( @SerializedName("status")
                                     val status: String? = null,
                                     @SerializedName("response")
                                     val response: VendorPagePhotoRespObject? = null) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(status)
            // Writes int 0 for a missing response, or int 1 followed by the nested object's fields
            // inline.
            if (response == null) {
                writeInt(0)
            } else {
                writeInt(1)
                response.writeToParcel(parcel, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<VendorPagePhotosResponse> {

            // Kotlin evaluates arguments left to right, so status is read before the flag. A flag
            // of 0 gives a null response, and any other value reads the nested object.
            override fun createFromParcel(parcel: Parcel): VendorPagePhotosResponse = VendorPagePhotosResponse(parcel.readString(), if(parcel.readInt() == 0) null else VendorPagePhotoRespObject.CREATOR.createFromParcel(parcel))

            override fun newArray(size: Int): Array<VendorPagePhotosResponse?> = arrayOfNulls(size)
        }
    }
}
