/*
 * Holds a vendor page coupon section that Gson fills from the JSON keys headers, text, options,
 * applied_coupon_text and removed_coupon_text, and lets it pass between Android components as a
 * Parcelable. writeToParcel writes the header and text, then the offer count, then each offer's
 * fields inline through VendorPageOfferModel.writeToParcel, and finally the two coupon texts.
 * CREATOR reads the values back in exactly that order, so any change to the field order must be
 * made in both methods together.
 */
package com.talrolio.fitternity.models.vendor

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class VendorPageCouponModel(@SerializedName("headers")
                                 var header: String? = null, @SerializedName("text")
                                 var text: String? = null,
                                 @SerializedName("options")
                                 var vendorPageOfferModel: List<VendorPageOfferModel> = emptyList(),
                                 @SerializedName("applied_coupon_text")
                                 var appliedCouponText: String? = null,
                                 @SerializedName("removed_coupon_text")
                                 var removedCouponText: String? = null)
    : Parcelable {

    /**
     * Zero declares that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(header)
            writeString(text)
            // The size comes before the offers so createFromParcel knows how many to read. Offers
            // are written without a type marker, so each one must be read back with
            // VendorPageOfferModel.CREATOR. For example, two offers give an int 2 followed by two
            // offer blocks.
            writeInt(vendorPageOfferModel.size)
            vendorPageOfferModel.forEach {
                it.writeToParcel(dest, flags)
            }
            writeString(appliedCouponText)
            writeString(removedCouponText)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VendorPageCouponModel> = object : Parcelable.Creator<VendorPageCouponModel> {
            override fun createFromParcel(source: Parcel): VendorPageCouponModel {
                val header = source.readString()
                val text = source.readString()
                val items = mutableListOf<VendorPageOfferModel>()
                // A count of 0 skips the loop and yields an empty list, matching an empty options
                // list.
                val count = source.readInt()
                for (i in 0 until count) {
                    items.add(VendorPageOfferModel.CREATOR.createFromParcel(source))
                }
                val appliedText = source.readString()
                // This is the last string written, removedCouponText, read here under a different
                // local name.
                val otherCouponText = source.readString()

                return VendorPageCouponModel(
                        header = header,
                        text = text,
                        vendorPageOfferModel = items,
                        appliedCouponText = appliedText,
                        removedCouponText = otherCouponText)
            }

            override fun newArray(size: Int): Array<VendorPageCouponModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
