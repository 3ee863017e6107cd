/*
 * Holds a titled group of offers from the JSON keys icon, header, logo, text and offer, and
 * parcels it with the same layout as Offer: four strings, a presence flag, a count, then each
 * Offer written inline by its own writeToParcel. Each nested Offer read must consume exactly its
 * own fields, so the loop in createFromParcel stays aligned only while Offer's writer and reader
 * match.
 */
package com.talrolio.fitternity.models.passes.hometab

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Offers(

    @SerializedName("icon")
    val icon: String? = null,

    @SerializedName("header")
    val header: String? = null,

    @SerializedName("logo")
    val logo: String? = null,

    @SerializedName("text")
    val text: String? = null,

    @SerializedName("offer")
    val offer: List<Offer>? = null
) : Parcelable {
    companion object{
        @JvmField
        val CREATOR:Parcelable.Creator<Offers> = Creator()
    }

    class Creator : Parcelable.Creator<Offers> {
        override fun createFromParcel(parcel: Parcel): Offers {
            return Offers(icon = parcel.readString(),
                header = parcel.readString(),
                logo = parcel.readString(),
                text = parcel.readString(),
                offer = if (parcel.readInt()==0) null else {
                    // Element count followed by the elements, without per-element null markers
                    val size = parcel.readInt()
                    val list = ArrayList<Offer>(size)
                    repeat(size) { list.add(Offer.CREATOR.createFromParcel(parcel)) }
                    list
                })
        }

        override fun newArray(size: Int): Array<Offers?> {
            return arrayOfNulls(size)
        }

    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(icon)
        out.writeString(header)
        out.writeString(logo)
        out.writeString(text)
        // A null list writes only the flag 0, so the reader must not read a count in that case.
        if(offer==null)
            out.writeInt(0)
        else{
            out.writeInt(1)
            out.writeInt(offer.size)
            for (item in offer) {
                item.writeToParcel(out, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

}
