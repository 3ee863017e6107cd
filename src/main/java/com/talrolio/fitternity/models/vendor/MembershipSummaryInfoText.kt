/*
 * Describes one line of summary text with its colour and an optional bold flag, filled from JSON
 * by Gson field names and parcelled in the fixed order text, colour, then flag.
 */
package com.talrolio.fitternity.models.vendor

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class MembershipSummaryInfoText(
    @SerializedName("text")
    var text: String? = null,
    @SerializedName("text_color")
    var text_color: String? = null,
    @SerializedName("is_bold")
    var is_bold: Boolean? = null
) : Parcelable {
  companion object {
    @JvmField val CREATOR: Parcelable.Creator<MembershipSummaryInfoText> = object : Parcelable.Creator<MembershipSummaryInfoText> {
      override fun createFromParcel(source: Parcel): MembershipSummaryInfoText = MembershipSummaryInfoText(
          source.readString(),
          source.readString(),
          if (source.readInt() == 0) null else source.readInt() != 0
      )
      override fun newArray(size: Int): Array<MembershipSummaryInfoText?> = arrayOfNulls(size)
    }
  }

  override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
    writeString(text)
    writeString(text_color)
    // The local copy lets the mutable property be smart-cast to a non-null Boolean.
    val is_bold = is_bold
    if (is_bold == null) {
      writeInt(0)
    } else {
      writeInt(1)
      writeInt(if (is_bold) 1 else 0)
    }
  }

  override fun describeContents() = 0
}
