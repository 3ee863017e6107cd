/*
 * Models a corporate user card that Gson fills from JSON keys such as bg_color and detail, and
 * that flattens into a Parcel. Five strings go first, in constructor order, followed by an
 * optional nested detail object. CREATOR rebuilds the card by reading the same sequence back.
 */
package com.talrolio.fitternity.models.home

import android.os.Parcel
import android.os.Parcelable
import com.talrolio.fitternity.models.vendor.VendorPagRatecardCashbackPopupObject
import com.google.gson.annotations.SerializedName

data class CorporateUser(
        @SerializedName("image") var image: String? = null,
        @SerializedName("title") var title: String? = null,
        @SerializedName("text") var text: String? = null,
        @SerializedName("bg_color") var bg_color: String? = null,
        @SerializedName("text_color") var text_color: String? = null,
        @SerializedName("detail") var details: VendorPagRatecardCashbackPopupObject? = null

) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int): Unit = with(dest){
        writeString(image)
        writeString(title)
        writeString(text)
        writeString(bg_color)
        writeString(text_color)
        // Presence flag: 0 for null details, 1 followed by the object otherwise
        if (details == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // The nested object writes its own fields straight into the same Parcel, so its
            // CREATOR must read back exactly those values before anything written after it.
            details?.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CorporateUser> = object : Parcelable.Creator<CorporateUser> {
            override fun createFromParcel(ins: Parcel): CorporateUser = with(ins) {
                CorporateUser(
                        readString(), readString(), readString(), readString(), readString(),
                        if (readInt() == 0) null else VendorPagRatecardCashbackPopupObject.CREATOR.createFromParcel(this)
                )
            }

            override fun newArray(size: Int): Array<CorporateUser?> = arrayOfNulls(size)
        }
    }

}
