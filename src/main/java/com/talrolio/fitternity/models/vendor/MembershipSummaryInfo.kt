/*
 * Holds a styled price summary for a membership: a background colour, two price strings and a list
 * of text lines, filled from JSON through Gson field names and passed between Android components
 * as a Parcel. Reading must mirror writing: three strings, then a presence flag, a count and each
 * line serialised by MembershipSummaryInfoText.
 */
package com.talrolio.fitternity.models.vendor

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class MembershipSummaryInfo(
    @SerializedName("bg_color")
    var bg_color: String? = null,
    @SerializedName("special_price")
    var special_price: String? = null,
    @SerializedName("price")
    var price: String? = null,

    @SerializedName("summary")
    var summary: List<MembershipSummaryInfoText>? = null
) : Parcelable {
  companion object {
    @JvmField val CREATOR: Parcelable.Creator<MembershipSummaryInfo> = object : Parcelable.Creator<MembershipSummaryInfo> {
      override fun createFromParcel(source: Parcel): MembershipSummaryInfo = MembershipSummaryInfo(
          source.readString(),
          source.readString(),
          source.readString(),
          if (source.readInt() == 0) null else {
            val size = source.readInt()
            ArrayList<MembershipSummaryInfoText>(size).apply {
              repeat(size) { add(MembershipSummaryInfoText.CREATOR.createFromParcel(source)) }
            }
          }
      )
      override fun newArray(size: Int): Array<MembershipSummaryInfo?> = arrayOfNulls(size)
    }
  }

  override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
    writeString(bg_color)
    writeString(special_price)
    writeString(price)
    // The local copy lets the mutable property be smart-cast to non-null before its size and
    // elements are written.
    val summary = summary
    if (summary == null) {
      writeInt(0)
    } else {
      writeInt(1)
      writeInt(summary.size)
      summary.forEach { it.writeToParcel(this, flags) }
    }
  }

  override fun describeContents() = 0
}
