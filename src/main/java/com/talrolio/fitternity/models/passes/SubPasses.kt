/*
 * Models one pass tab from a JSON payload, and Gson fills each field from its serialized name. It
 * can also be sent through a Parcel. writeToParcel writes the two strings first. For each nested
 * object it writes a presence flag and then the object's own data. For the plans list it writes a
 * flag, a count and then each Offerings. The Parcel constructor reads the same sequence back in
 * the same order, so any change on one side must be mirrored on the other, or every later field is
 * misread.
 */
package com.talrolio.fitternity.models.passes

import android.os.Parcel
import android.os.Parcelable

import com.talrolio.fitternity.models.home.onepasspre.Description
import com.talrolio.fitternity.models.home.onepasspre.PassPreFooter
import com.talrolio.fitternity.models.home.onepasspre.PassTabCampaignSectionData
import com.google.gson.annotations.SerializedName

data class SubPasses(
        @SerializedName("tab")
        var tab: String? = null,
        @SerializedName("onepass_type")
        var onepassType: String? = null,
        @SerializedName("description")
        var description: Description? = null,
        @SerializedName("campaign")
        var campaign: PassTabCampaignSectionData? = null,
        @SerializedName("checkout")
        var checkout: PassPreFooter? = null,
        @SerializedName("plans")
        var Plans: List<Offerings>? = null,
        @SerializedName("footer")
        val footer: PassPreFooter? = null) : Parcelable {
    // Each nullable value is preceded by a 0/1 presence flag
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else Description.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else PassTabCampaignSectionData.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else PassPreFooter.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else ArrayList<Offerings>().apply {
                // The count written before the elements decides how many Offerings are read. A
                // count of zero comes back as an empty, non-null list.
                val count = parcel.readInt()
                for (index in 0 until count) {
                    add(Offerings.CREATOR.createFromParcel(parcel))
                }
            },
            if (parcel.readInt() == 0) null else PassPreFooter.CREATOR.createFromParcel(parcel)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tab)
        parcel.writeString(onepassType)
        // Copying the mutable property into a local lets Kotlin smart-cast it to non-null for the
        // call below.
        val description = description
        if (description == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            description.writeToParcel(parcel, flags)
        }
        val campaign = campaign
        if (campaign == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            campaign.writeToParcel(parcel, flags)
        }
        val checkout = checkout
        if (checkout == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            checkout.writeToParcel(parcel, flags)
        }
        val plans = Plans
        if (plans == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size goes before the elements so the constructor knows how many to read. For
            // example, with three plans the parcel holds 1, then 3, then three Offerings.
            parcel.writeInt(plans.size)
            for (offerings in plans) {
                offerings.writeToParcel(parcel, flags)
            }
        }
        // footer is a val, so it smart-casts directly without a local copy.
        if (footer == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            footer.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SubPasses> {
            override fun createFromParcel(parcel: Parcel): SubPasses {
                return SubPasses(parcel)
            }

            override fun newArray(size: Int): Array<SubPasses?> {
                return arrayOfNulls(size)
            }

        }
    }
}
