/*
 * Holds one offer or coupon option that Gson fills from the JSON keys named in each
 * SerializedName, and carries it between Android components as a Parcelable. writeToParcel and
 * Creator.createFromParcel must agree on field order and encoding. CREATOR is the static field the
 * platform looks up to rebuild the object from a Parcel.
 */
package com.talrolio.fitternity.models.passes

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Options(
  @SerializedName("_id")
  val _id: Int? = null,
  @SerializedName("code")
  val code: String? = null,
  @SerializedName("no_code")
  val noCode: String? = null,
  @SerializedName("description")
  val description: String? = null,
  @SerializedName("terms")
  val terms: List<String>? = null,
  @SerializedName("complementary")
  val complementary: Boolean? = false,
  @SerializedName("default_selected")
  val offerDefaultSelected: Int? = 0,
  @SerializedName("is_applicable")
  val offerIsApplicable: Boolean? = false,
  @SerializedName("applied_coupon_text")
  var appliedCouponText: String? = null,
  @SerializedName("applied_text_color")
  var appliedTextColor: String? = null,
  @SerializedName("removed_coupon_text")
  var removedCouponText: String? = null,


  ) : Parcelable {

  // Nullable primitives are written as a presence flag (0/1) followed by the value
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    if (_id == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(_id)
    }
    // Strings and the term list go straight into the parcel with no flag, because writeString and
    // writeStringList accept null and the matching reads return null.
    parcel.writeString(code)
    parcel.writeString(noCode)
    parcel.writeString(description)
    parcel.writeStringList(terms)
    if (complementary == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      // A Boolean is stored as 1 or 0 after its flag, so complementary = false writes 1 then 0,
      // and reading that gives back false rather than null.
      parcel.writeInt(if (complementary) 1 else 0)
    }
    if (offerDefaultSelected == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(offerDefaultSelected)
    }
    if (offerIsApplicable == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(if (offerIsApplicable) 1 else 0)
    }
    parcel.writeString(appliedCouponText)
    parcel.writeString(appliedTextColor)
    parcel.writeString(removedCouponText)
  }

  /**
   * Zero means the parcel holds no file descriptors.
   */
  override fun describeContents(): Int {
    return 0
  }

  class Creator : Parcelable.Creator<Options> {
    override fun createFromParcel(parcel: Parcel): Options {
      // Reads must run in exactly the order writeToParcel wrote. Each nullable primitive reads its
      // flag first and reads the value only when the flag is nonzero, so reordering either side
      // shifts every later field.
      return Options(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
      )
    }

    override fun newArray(size: Int): Array<Options?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<Options> = Creator()
  }
}
