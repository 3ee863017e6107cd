/*
 * Describes one coupon offer from the options array: its code, description, default selection
 * flag, applicability, terms and display texts. It also flattens the offer to a Parcel.
 * VendorPageCouponModel calls writeToParcel directly to embed offers inline, so the write order is
 * a contract with both CREATOR.createFromParcel and that caller. Fields go out and come back in
 * constructor order: three strings, two ints, a string list and two strings.
 */
package com.talrolio.fitternity.models.vendor

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * data object to hold coupons
 */
data class VendorPageOfferModel(@SerializedName("_id")
                                val id: String? = null,
                                @SerializedName("code")
                                val offerCode: String? = null,
                                @SerializedName("description")
                                val offerDescription: String? = null,
                                @SerializedName("default_selected")
                                val offerDefaultSelected: Int = 0,
                                @SerializedName("is_applicable")
                                val offerIsApplicable: Boolean = false,
                                @SerializedName("terms")
                                val terms: List<String> = emptyList(),
                                @SerializedName("coupon_discount")
                                var discountText: String? = null,
                                @SerializedName("applied_text_color")
                                var appliedTextColor: String? = null) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(id)
            writeString(offerCode)
            writeString(offerDescription)
            // The raw Int from default_selected is written unchanged, so any value survives the
            // round trip.
            writeInt(offerDefaultSelected)
            // The boolean is encoded as 1 or 0, and the reader treats any non-zero int as true.
            writeInt(if (offerIsApplicable) 1 else 0)
            // terms is never null here, so this writes a length followed by each string.
            writeStringList(terms)
            writeString(discountText)
            writeString(appliedTextColor)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VendorPageOfferModel> = object : Parcelable.Creator<VendorPageOfferModel> {
            // The arguments are positional, so their order must match both the constructor and
            // writeToParcel. The ?: emptyList() fallback keeps terms non-null if the parcel yields
            // a null list.
            override fun createFromParcel(source: Parcel): VendorPageOfferModel = VendorPageOfferModel(
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readInt(),
                    source.readInt() != 0,
                    source.createStringArrayList() ?: emptyList(),
                    source.readString(),
                    source.readString())

            override fun newArray(size: Int): Array<VendorPageOfferModel?> = arrayOfNulls(size)
        }
    }


}
