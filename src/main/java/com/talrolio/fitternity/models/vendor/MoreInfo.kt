/*
 * Carries a header and description for an info section, read from JSON and parcelled as two
 * strings in that order.
 */
package com.talrolio.fitternity.models.vendor

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class MoreInfo(
    @SerializedName("header") val header: String? = "See how pay per session works",
    @SerializedName("description") val description: String? = null
) : Parcelable {
  companion object {
    @JvmField val CREATOR: Parcelable.Creator<MoreInfo> = object : Parcelable.Creator<MoreInfo> {
      // Read values go straight into the constructor, so a header written as null comes back null
      // instead of taking the default text.
      override fun createFromParcel(source: Parcel): MoreInfo = MoreInfo(
          source.readString(),
          source.readString()
      )

      override fun newArray(size: Int): Array<MoreInfo?> = arrayOfNulls(size)
    }
  }

  override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
    writeString(header)
    writeString(description)
  }

  override fun describeContents() = 0
}
