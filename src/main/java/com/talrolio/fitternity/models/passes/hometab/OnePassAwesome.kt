/*
 * Holds a titled list of OnePassAwesomeItem entries read from the JSON keys title and data. It
 * parcels them as the title string, a 0/1 presence flag, then the count and each item inline.
 * Unlike the offer models, its properties are var and can change after parsing.
 */
package com.talrolio.fitternity.models.passes.hometab

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OnePassAwesome(

    @SerializedName("title")
    var title: String? = null,

    @SerializedName("data")
    var data: List<OnePassAwesomeItem>? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        // Copying the var into a local lets the null check smart-cast it, and makes the size and
        // the loop use the same list.
        val data = this.data
        if(data==null)
            out.writeInt(0)
        else{
            out.writeInt(1)
            out.writeInt(data.size)
            for (item in data) {
                item.writeToParcel(out, flags)
            }
        }
    }
    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator<OnePassAwesome> = Creator()
    }

    class Creator : Parcelable.Creator<OnePassAwesome> {
        override fun createFromParcel(parcel: Parcel): OnePassAwesome {
            return OnePassAwesome(parcel.readString(),
                if(parcel.readInt()==0) null else {
                    // Element count followed by the elements, without per-element null markers
                    val size = parcel.readInt()
                    val list = ArrayList<OnePassAwesomeItem>(size)
                    repeat(size) { list.add(OnePassAwesomeItem.CREATOR.createFromParcel(parcel)) }
                    list
                })
        }

        override fun newArray(size: Int): Array<OnePassAwesome?> {
            return arrayOfNulls(size)
        }

    }
}
