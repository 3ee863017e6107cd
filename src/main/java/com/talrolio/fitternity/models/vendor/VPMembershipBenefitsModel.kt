/*
 * Holds a membership-benefits block that Gson fills from the snake_case JSON keys in the
 * SerializedName annotations, and lets Android components pass it as a Parcelable. writeToParcel
 * writes the ten fields in constructor order. Creator.createFromParcel reads them back by position
 * in that same order, so the writer and the reader must change together. The benefits list carries
 * a presence flag and a count, and each item is written and read by its own parcel code.
 */
package com.talrolio.fitternity.models.vendor

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class VPMembershipBenefitsModel(@SerializedName("title") var title: String? = null,
                                     @SerializedName("know_more_url") var url: String? = null,
                                     @SerializedName("know_more") var knowMore: String? = null,
                                     @SerializedName("know_more_btn_color") var know_more_btn_color: String? = null,
                                     @SerializedName("text_color") var text_color: String? = null,
                                     @SerializedName("bg_image") var bg_image: String? = null,
                                     @SerializedName("data") var benefits: List<VPMembershipBenefitsListModel>? = null,
                                     @SerializedName("arrow_icon") var arrow_icon: String? = null,
                                     @SerializedName("bg_color") var bg_color: String? = null,
                                     @SerializedName("know_more_icon") var knowMoreIcon: String? = null) : Parcelable {
    override fun describeContents(): Int {
        return 0;
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(url)
        dest.writeString(knowMore)
        dest.writeString(know_more_btn_color)
        dest.writeString(text_color)
        dest.writeString(bg_image)
        // A null list writes only the flag 0, while an empty list writes 1 and then a size of 0,
        // so the reader restores an empty list rather than null. For example, two benefits write
        // 1, then 2, then the two item bodies.
        if (benefits == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1);
            dest.writeInt(benefits!!.size);
            // Each item writes its fields inline into the same parcel, so the reader must consume
            // them with VPMembershipBenefitsListModel.CREATOR at exactly this position.
            for (i in benefits!!) {
                i.writeToParcel(dest, flags)
            }
        }
        dest.writeString(arrow_icon)
        dest.writeString(bg_color)
        dest.writeString(knowMoreIcon)
    }

    class Creator : Parcelable.Creator<VPMembershipBenefitsModel> {
        override fun createFromParcel(source: Parcel): VPMembershipBenefitsModel {
            // Kotlin evaluates arguments left to right, so each readString takes the next value in
            // write order and the first six fill title through bg_image.
            return VPMembershipBenefitsModel(source.readString(), source.readString(), source.readString(), source.readString(),
                    source.readString(), source.readString(),
                    if (source.readInt() == 0) null else {
                        val listSize = source.readInt();
                        // The capacity is set to the count just read, so adding the items never
                        // resizes the list.
                        val mutableList = ArrayList<VPMembershipBenefitsListModel>(listSize)
                        for (i in 0 until listSize) {
                            mutableList.add(VPMembershipBenefitsListModel.CREATOR.createFromParcel(source))
                        }

                        mutableList
                    }, source.readString(), source.readString(), source.readString())
        }

        override fun newArray(size: Int): Array<VPMembershipBenefitsModel?> {
            return arrayOfNulls(size)
        }

    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<VPMembershipBenefitsModel> = Creator();
    }
}
