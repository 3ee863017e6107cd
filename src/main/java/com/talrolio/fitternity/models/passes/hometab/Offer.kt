/*
 * Holds one offer entry that Gson fills from the JSON keys icon, header, text, button_text and
 * options, and carries it between Android components as a Parcelable. writeToParcel and
 * Creator.createFromParcel must agree on one layout: four strings, a 0/1 flag for options, then
 * the count and each Options record written in place.
 */
package com.talrolio.fitternity.models.passes.hometab

import android.os.Parcel
import android.os.Parcelable
import com.talrolio.fitternity.models.passes.Options
import com.google.gson.annotations.SerializedName

data class Offer(

    @SerializedName("icon")
    val icon: String? = null,

    @SerializedName("header")
    val header: String? = null,

    @SerializedName("text")
    val text: String? = null,

    @SerializedName("button_text")
    val buttonText: String? = null,

    @SerializedName("options")
    val options: List<Options>? = null
) : Parcelable {
    companion object{
        @JvmField
        val CREATOR:Parcelable.Creator<Offer> = Creator()
    }

    class Creator : Parcelable.Creator<Offer> {
        override fun createFromParcel(parcel: Parcel): Offer {
            // Named arguments are evaluated in the order they are written, so the reads run in the
            // same order writeToParcel wrote the fields, not in the constructor's parameter order.
            return Offer(icon = parcel.readString(),
                header = parcel.readString(),
                text = parcel.readString(),
                buttonText = parcel.readString(),
                options = if (parcel.readInt()==0) null else {
                    // Element count followed by the elements, without per-element null markers
                    val size = parcel.readInt()
                    val list = ArrayList<Options>(size)
                    repeat(size) { list.add(Options.CREATOR.createFromParcel(parcel)) }
                    list
                }
                )
        }

        override fun newArray(size: Int): Array<Offer?> {
            return arrayOfNulls(size)
        }

    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(icon)
        out.writeString(header)
        out.writeString(text)
        out.writeString(buttonText)
        if(options==null)
            out.writeInt(0)
        else{
            // Flag 1 with a count of 0 reads back as an empty list, which stays distinct from
            // null. Two options give the ints 1 and 2, followed by two Options records.
            out.writeInt(1)
            out.writeInt(options.size)
            for (option in options) {
                option.writeToParcel(out, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

}
