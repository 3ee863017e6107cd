/*
 * Wraps the photos list from the JSON key photos and parcels it as a count followed by each Photo.
 * createFromParcel reads the count and then reads that many Photos using this class's classloader.
 */
package com.talrolio.fitternity.models.vendor

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class VendorPagePhotoRespObject(@SerializedName("photos")
                                     var photosList: List<Photo> = emptyList()) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(photosList.size) // element count, read back first in createFromParcel
        photosList.forEach {
            // writeParcelable stores each element's class name with it, so reading back needs a
            // classloader that can load Photo.
            parcel.writeParcelable(it, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<VendorPagePhotoRespObject> {
            override fun createFromParcel(source: Parcel): VendorPagePhotoRespObject {
                val photoItems = mutableListOf<Photo>()
                // The range 0..count-1 is empty when count is 0, so an empty list round-trips.
                for (i in 0..source.readInt() - 1) {
                    photoItems.add(source.readParcelable(VendorPagePhotoRespObject::class.java.classLoader))
                }
                return VendorPagePhotoRespObject(photoItems)
            }

            override fun newArray(size: Int): Array<VendorPagePhotoRespObject?> {
                return arrayOfNulls(size)
            }
        }
    }
}
