/*
 * Holds a banner auto-scroll switch, a scroll duration and an optional list of campaign entries,
 * filled from JSON through Gson's SerializedName keys, and lets the whole object travel inside an
 * Android Parcel. writeToParcel writes the fields in a fixed order, and the Parcel constructor,
 * reached through CREATOR, reads them back in exactly that order, so the two must change together.
 * The list is written as a count followed by each element's own writeToParcel output, and each
 * element is read back with VPOfferbenefitsCampaigns.CREATOR.
 */
package com.talrolio.fitternity.models.vendor

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class VPOffersBenefitsCampaignMain(
        @SerializedName("banners_autoScroll")
        var banners_autoScroll: Boolean? = null,
        @SerializedName("banner_scroll_duration")
        var banner_scroll_duration: Long? = null,
        @SerializedName("data")
        var data: List<VPOfferbenefitsCampaigns>? = null
):Parcelable{
    /**
     * Each field reads its flag first and then its value. A null list comes back as null, while an
     * empty list comes back as an empty ArrayList: flag 1 and size 0 lead to no element reads.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt().let { if(it==0) null else parcel.readInt()!=0 },
            parcel.readInt().let { if(it==0) null else parcel.readLong() },
            parcel.readInt().let { if(it==0) null else parcel.readInt().let { size -> ArrayList<VPOfferbenefitsCampaigns>(size).also { list -> repeat(size) { list.add(VPOfferbenefitsCampaigns.CREATOR.createFromParcel(parcel)) } } } }

    )

    override fun describeContents(): Int {
        return 0
    }

    // Each nullable value is preceded by a 0/1 presence flag
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        banners_autoScroll?.let { parcel.writeInt(1)
            parcel.writeInt(if(it)1 else 0) } ?: parcel.writeInt(0)
        banner_scroll_duration?.let { parcel.writeInt(1)
            parcel.writeLong(it) } ?: parcel.writeInt(0)
        // A two-item list is written as 1, 2 and then each item's bytes. No length is written per
        // element, so the element reader must consume exactly what the element writer wrote.
        data?.let { parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { offers-> offers.writeToParcel(parcel,flags)

            }
        } ?: parcel.writeInt(0)
    }

    companion object {
        /**
         * JvmField makes CREATOR a static field, which is the name Android's Parcelable machinery
         * looks up.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<VPOffersBenefitsCampaignMain> = object : Parcelable.Creator<VPOffersBenefitsCampaignMain> {
            override fun createFromParcel(parcel: Parcel): VPOffersBenefitsCampaignMain {
                return VPOffersBenefitsCampaignMain(parcel)
            }

            override fun newArray(size: Int): Array<VPOffersBenefitsCampaignMain?> {
                return arrayOfNulls(size)
            }
        }
    }
}
