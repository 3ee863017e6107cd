/*
 * Holds benefit text plus a nullable list of benefit items, filled by Gson from JSON and passed as
 * a Parcel. Three strings are written as they are, and the list is written as a marker, a count
 * and each item in turn, which createFromParcel reads back in that same order.
 */
package com.talrolio.fitternity.models.notification

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AbandonedCartNotificationBenefits(
    @SerializedName("benefits_title")
    var benefits_title: String? = null,
    @SerializedName("benefits_text")
    var benefits_text: String? = null,
    @SerializedName("benefits")
    var benefits: List<AbandonedCartNotifBenefitsItem>? = null,
    @SerializedName("benefits_footer_text")
    var benefits_footer_text: String? = null) : Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(benefits_title)
        parcel.writeString(benefits_text)
        // A 0/1 marker for null, then the size and each item
        val list = benefits
        if (list == null) {
            parcel.writeInt(0)
        } else {
            // An empty list writes 1 then 0 and no items, so it reads back as an empty list rather
            // than null. A two-item list writes 1, then 2, then both items.
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            for (item in list) {
                // Each item writes itself inline into the same parcel, so the read side must call
                // the item's CREATOR at this point.
                item.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(benefits_footer_text)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AbandonedCartNotificationBenefits> {
        override fun createFromParcel(parcel: Parcel): AbandonedCartNotificationBenefits {
            val benefitsTitle = parcel.readString()
            val benefitsText = parcel.readString()
            val list: ArrayList<AbandonedCartNotifBenefitsItem>?
            if (parcel.readInt() == 0) {
                list = null
            } else {
                val size = parcel.readInt()
                list = ArrayList(size)
                var i = 0
                while (i != size) {
                    list.add(AbandonedCartNotifBenefitsItem.CREATOR.createFromParcel(parcel))
                    i++
                }
            }
            // The footer is read last, because it comes only after every list item has been
            // consumed.
            val benefitsFooterText = parcel.readString()
            return AbandonedCartNotificationBenefits(benefitsTitle, benefitsText, list, benefitsFooterText)
        }

        override fun newArray(size: Int): Array<AbandonedCartNotificationBenefits?> {
            return arrayOfNulls(size)
        }
    }
}
