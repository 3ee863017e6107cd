/*
 * Holds button, image, reward, text and checkout-summary fields that Gson fills from the JSON keys
 * in SerializedName, and lets Android pass the whole tree between components as a Parcelable.
 * writeToParcel and the private Parcel constructor walk the fields in the same order, and the
 * Creator held in CREATOR rebuilds an instance from a parcel written that way. Nested objects are
 * handled by their own CREATORs and writeToParcel methods.
 */
package com.talrolio.fitternity.models.vendor

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Fitsquad(
    @SerializedName("know_more_button") val knowMoreButton: KnowMoreButton? = null,
    @SerializedName("checkout_button") val checkout: KnowMoreButton? = null,
    @SerializedName("image") val image: String? = null,
    @SerializedName("reward_images") val rewardImages: List<String>? = null,
    @SerializedName("reward_title") val rewardTitle: String? = null,
    @SerializedName("subtitle") val subtitle: String? = null,
    @SerializedName("header") val header: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("checkout_summary") val checkoutSummary: CheckoutSummary? = null
) : Parcelable {
    /**
     * Reads the fields back in exactly the write order; each nested object is read only when the
     * int marker before it is non-zero, so a null button uses up just its marker.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else KnowMoreButton.CREATOR.createFromParcel(parcel) },
        parcel.readInt().let { if (it == 0) null else KnowMoreButton.CREATOR.createFromParcel(parcel) },
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if(it != 0) CheckoutSummary.CREATOR.createFromParcel(parcel) else null }
    ) {
    }

    /**
     * Writes a 1 or 0 before each nullable nested object so the reader knows whether that object's
     * fields follow.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        knowMoreButton?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        checkout?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        parcel.writeString(image)
        parcel.writeStringList(rewardImages)
        parcel.writeString(rewardTitle)
        parcel.writeString(subtitle)
        parcel.writeString(header)
        parcel.writeString(description)
        parcel.writeString(title)
        checkoutSummary?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Fitsquad> {
        override fun createFromParcel(parcel: Parcel): Fitsquad {
            return Fitsquad(parcel)
        }

        override fun newArray(size: Int): Array<Fitsquad?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Android looks up the creator through this static field when it unparcels a Fitsquad.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Fitsquad> = Creator()
    }
}
