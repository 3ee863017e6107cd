/*
 * Holds an image reference with an optional height and width, read from JSON and parcelled as a
 * string followed by two flagged integers.
 */
package com.talrolio.fitternity.models.vendor

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class OfferingTagImagesDataItem(

    @SerializedName("image")
    var image: String? = null,
    @SerializedName("height")
    var height: Int? = null,
    @SerializedName("width")
    var width: Int? = null
) : Parcelable {
  companion object {
    @JvmField val CREATOR: Parcelable.Creator<OfferingTagImagesDataItem> = object : Parcelable.Creator<OfferingTagImagesDataItem> {
      override fun createFromParcel(source: Parcel): OfferingTagImagesDataItem = OfferingTagImagesDataItem(
                source.readString(),
            if (source.readInt() == 0) null else source.readInt(),
            if (source.readInt() == 0) null else source.readInt())

      override fun newArray(size: Int): Array<OfferingTagImagesDataItem?> = arrayOfNulls(size)
    }
  }

  override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
    writeString(image)
    // The local copies let the mutable properties be smart-cast to Int, and height must be written
    // before width to match the read order.
    val height = height
    if (height == null) {
      writeInt(0)
    } else {
      writeInt(1)
      writeInt(height)
    }
    val width = width
    if (width == null) {
      writeInt(0)
    } else {
      writeInt(1)
      writeInt(width)
    }
  }

  override fun describeContents() = 0
}
