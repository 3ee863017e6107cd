/*
 * Holds a text block with subtext, button text, an index and an optional OnePassUpSell, read by
 * Gson from JSON and sent between Android components as a Parcelable. The writer and the Parcel
 * constructor handle these five values in one fixed order, so both must change together.
 */
package com.talrolio.fitternity.models.home.onepasspost

import android.os.Parcel
import android.os.Parcelable

import com.talrolio.fitternity.models.payPerSession.servicepage.OnePassUpSell
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class Section2 constructor(@SerializedName("subtext")
                                val subtext: String? = null,
                                @SerializedName("text")
                                val text: String? = null,
                                @SerializedName("button_text")
                                val buttonText: String? = null,
                                @SerializedName("index")
                                val index: Int= 0,
                                @SerializedName("onepass_upsell")
                                var onePassUpsell : OnePassUpSell?= null
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(subtext)
        parcel.writeString(text)
        parcel.writeString(buttonText)
        // index is a non-null Int that defaults to 0, so it is written without a presence marker.
        parcel.writeInt(index)
        // A 1 marker precedes the upsell's own fields and 0 stands for null; the constructor reads
        // this marker before deciding whether to build one.
        onePassUpsell?.let { onePassUpsell->
            parcel.writeInt(1)
            onePassUpsell.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
    }

    /**
     * Rebuilds the upsell with the Creator from parcelableCreator, which reads the OnePassUpSell
     * fields directly after the marker.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            if (parcel.readInt() !=0 ) parcelableCreator<OnePassUpSell>().createFromParcel(parcel) else null
           )

    companion object CREATOR : Parcelable.Creator<Section2> {
        override fun createFromParcel(parcel: Parcel): Section2 {
            return Section2(parcel)
        }

        override fun newArray(size: Int): Array<Section2?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
