/*
 * Holds a content id, content type and revenue as nullable strings and carries them through
 * Android Parcels. writeToParcel and Creator.createFromParcel must handle the fields in the same
 * order.
 */
package com.talrolio.fitternity.utils

import android.os.Parcel
import android.os.Parcelable

data class AppsFlyerPurchaseModel(var contentId: String? = null,
                                  var contentType: String? = null,
                                  var revenue: String? = null) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<AppsFlyerPurchaseModel> = Creator()

        /**
         * Returns a model whose three fields are all null.
         */
        fun appsFlyerPurchaseModel(): AppsFlyerPurchaseModel {
            return AppsFlyerPurchaseModel()
        }
    }

    class Creator : Parcelable.Creator<AppsFlyerPurchaseModel> {

        override fun createFromParcel(parcel: Parcel): AppsFlyerPurchaseModel {
            // Reads the fields in the order writeToParcel wrote them: contentId, contentType,
            // revenue. Changing the order on either side would swap the values.
            return AppsFlyerPurchaseModel(parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<AppsFlyerPurchaseModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        // Zero declares that the parcel holds no special objects such as file descriptors.
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(contentId)
        out.writeString(contentType)
        out.writeString(revenue)
    }
}
