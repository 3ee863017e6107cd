/*
 * Holds the display data for one pass feature: an image, text, an info link and two colours. Gson
 * parses it, and it travels as a Parcelable made of five strings.
 */
package com.talrolio.fitternity.models.passes

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PassFeature(
  @SerializedName("image")
  var image: String? = null,
  @SerializedName("text")
  var text: String? = null,
  @SerializedName("info_url")
  var info_url: String? = null,
  @SerializedName("bg_color")
  var bg_color: String? = null,
  @SerializedName("textcolor")
  var textcolor: String? = null,


  ) : Parcelable {

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // All five fields are written in declaration order with no presence flags, since writeString
    // accepts null.
    parcel.writeString(image)
    parcel.writeString(text)
    parcel.writeString(info_url)
    parcel.writeString(bg_color)
    parcel.writeString(textcolor)
  }

  override fun describeContents(): Int {
    return 0
  }

  class Creator : Parcelable.Creator<PassFeature> {
    override fun createFromParcel(parcel: Parcel): PassFeature {
      // Arguments are positional, so they must follow the write order: image, text, info_url,
      // bg_color, textcolor.
      return PassFeature(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
      )
    }

    override fun newArray(size: Int): Array<PassFeature?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<PassFeature> = Creator()
  }
}
