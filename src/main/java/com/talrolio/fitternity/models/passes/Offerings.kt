/*
 * Carries one offering block parsed by Gson from JSON, with each @SerializedName key mapped onto a
 * property, and lets it move between Android components as a Parcelable. writeToParcel writes the
 * fields in a fixed order. Creator.createFromParcel reads them back in that same order to rebuild
 * an equal Offerings, and hands each list item to Ratecard's own parcel code. Nullable lists and
 * Booleans are written as a presence flag followed by the value, so null survives the round trip.
 */
package com.talrolio.fitternity.models.passes

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Offerings
    (
        @SerializedName("border_text")
        val borderText: String? = null,
        @SerializedName("image")
        val image: String? = null,
        @SerializedName("text")
        val text: String? = null,
        @SerializedName("button_text")
        val checkOutButtonText: String? = null,
        @SerializedName("ratecards")
        val ratecards: List<Ratecard>? = null,
        @SerializedName("onepass_lite")
        val isOnePassLite: Boolean? = false,
        @SerializedName("offering_text")
        var offeringText : String? = null,
        @SerializedName("text_lite_campaign")
        var textLiteCampaign : String? = null,
        @SerializedName("text_campaign")
        var textcampaign : String? = null,
        @SerializedName("text_lite")
        var textLite : String? = null,
        @SerializedName("header")
        var header : String? = null,

        @SerializedName("cell_color")
        var bgColor : String? = null,
        @SerializedName("border_color")
        var borderColor : String? = null,
        @SerializedName("recommended_plans")
        var recommendedPlans : Boolean? = null

): Parcelable
{
    // The write order here must match the read order in createFromParcel exactly; adding, removing
    // or reordering a field on one side only shifts every later read.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(borderText)
        parcel.writeString(image)
        parcel.writeString(text)
        parcel.writeString(checkOutButtonText)
        if (ratecards == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(ratecards.size)
            ratecards.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        // A nullable Boolean takes up to two ints: false writes 1 then 0, true writes 1 then 1,
        // and null writes just 0.
        if (isOnePassLite == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(if (isOnePassLite) 1 else 0)
        }
        parcel.writeString(offeringText)
        parcel.writeString(textLiteCampaign)
        parcel.writeString(textcampaign)
        parcel.writeString(textLite)
        parcel.writeString(header)
        parcel.writeString(bgColor)
        parcel.writeString(borderColor)
        if (recommendedPlans == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            // The !! is needed because recommendedPlans is a var, which the compiler does not
            // smart-cast after the null check.
            parcel.writeInt(if (recommendedPlans!!) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Offerings> {
        override fun createFromParcel(parcel: Parcel): Offerings {
            val borderText = parcel.readString()
            val image = parcel.readString()
            val text = parcel.readString()
            val checkOutButtonText = parcel.readString()
            // A leading 0 marks a null list, otherwise the size and the items follow
            val ratecards = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                ArrayList<Ratecard>(size).apply {
                    var i = 0
                    while (i != size) {
                        // Each item is read by Ratecard.CREATOR straight from the shared parcel,
                        // so it must consume exactly what Ratecard.writeToParcel wrote for the
                        // following fields to line up.
                        add(Ratecard.CREATOR.createFromParcel(parcel))
                        i++
                    }
                }
            }
            // The flag is read first, and a second int is read only when the flag is nonzero; any
            // nonzero value there becomes true.
            val isOnePassLite = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val offeringText = parcel.readString()
            val textLiteCampaign = parcel.readString()
            val textcampaign = parcel.readString()
            val textLite = parcel.readString()
            val header = parcel.readString()
            val bgColor = parcel.readString()
            val borderColor = parcel.readString()
            val recommendedPlans = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            return Offerings(borderText, image, text, checkOutButtonText, ratecards, isOnePassLite, offeringText,
                textLiteCampaign, textcampaign, textLite, header, bgColor, borderColor, recommendedPlans)
        }

        override fun newArray(size: Int): Array<Offerings?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Offerings> = Creator()
    }
}
