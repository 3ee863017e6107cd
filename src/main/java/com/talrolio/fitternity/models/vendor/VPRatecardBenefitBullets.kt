/*
 * Holds a bullet image string and a list of offer point strings, and copies both through an
 * Android Parcel with Parcel's own string and string-list helpers, written and read in the same
 * order.
 */
package com.talrolio.fitternity.models.vendor

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class VPRatecardBenefitBullets(
    @SerializedName("ratecards_bullet_img")
    var ratecards_bullet_img : String? = null,
    @SerializedName("hotoffers_points")
    var hotoffers_points : List<String>? = null) : Parcelable{
    /**
     * createStringArrayList returns null when writeStringList was given null, so a missing list
     * stays null rather than becoming empty.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.createStringArrayList()) {}

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ratecards_bullet_img)
        parcel.writeStringList(hotoffers_points)
    }

    /**
     * The companion object is itself named CREATOR and implements the creator interface, so Kotlin
     * exposes it as the static CREATOR field without JvmField.
     */
    companion object CREATOR : Parcelable.Creator<VPRatecardBenefitBullets>{
        override fun createFromParcel(parcel: Parcel): VPRatecardBenefitBullets {
            return VPRatecardBenefitBullets(parcel)
        }

        override fun newArray(size: Int): Array<VPRatecardBenefitBullets?> {
            return arrayOfNulls(size)
        }
    }
}
