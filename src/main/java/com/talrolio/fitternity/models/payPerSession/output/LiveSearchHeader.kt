/*
 * Models a live-search header that Gson reads from JSON and that Android passes between components
 * as a Parcelable. writeToParcel and createFromParcel must stay in lock-step: six strings, then
 * offerings, personal trainings and coaches, with each list item handled by OfferingsItem's own
 * parcel methods. Adding, removing or reordering a field on one side without the other makes every
 * later read pick up the wrong values.
 */
package com.talrolio.fitternity.models.payPerSession.output

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Several JSON keys differ from the property names. For example, title_1 fills header1 and text
 * fills skuText.
 */
data class LiveSearchHeader(
    @SerializedName(value = "icon")
    var icon:String?=null,
    @SerializedName(value = "title_1")
    var header1:String?=null,
    @SerializedName(value = "title_1_color")
    var headerColor1:String?=null,
    @SerializedName(value = "title_2")
    var header2:String?=null,
    @SerializedName(value = "title_2_color")
    var headerColor2:String?=null,
    @SerializedName(value = "text")
    var skuText:String?=null,
    @SerializedName(value = "offerings")
    var offerings:ArrayList<OfferingsItem>?=null,
    @SerializedName(value = "personal_training")
    var personalTrainings:ArrayList<OfferingsItem>?=null,
    @SerializedName(value = "coaches")
     var coaches:ArrayList<OfferingsItem>?=null): Parcelable {

    // Each list is written as a presence flag, then its size and items
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Strings go in constructor order, icon through skuText, and are read back in that same
        // order.
        parcel.writeString(icon)
        parcel.writeString(header1)
        parcel.writeString(headerColor1)
        parcel.writeString(header2)
        parcel.writeString(headerColor2)
        parcel.writeString(skuText)
        // The flag keeps null apart from empty. A null list writes only 0, while an empty list
        // writes 1 and then size 0, so each comes back as it was sent.
        if (offerings==null){
            parcel.writeInt(0)
        }
        else{
            parcel.writeInt(1)
            parcel.writeInt(offerings!!.size)
            for (item in offerings!!){
                item.writeToParcel(parcel,flags)
            }
        }
        if (personalTrainings==null){
            parcel.writeInt(0)
        }
        else{
            parcel.writeInt(1)
            parcel.writeInt(personalTrainings!!.size)
            for (item in personalTrainings!!){
                item.writeToParcel(parcel,flags)
            }
        }
        if (coaches==null){
            parcel.writeInt(0)
        }
        else{
            parcel.writeInt(1)
            parcel.writeInt(coaches!!.size)
            for (item in coaches!!){
                item.writeToParcel(parcel,flags)
            }
        }
    }

    /**
     * Zero means no file descriptors are among the parceled contents.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<LiveSearchHeader> {
        override fun createFromParcel(parcel: Parcel): LiveSearchHeader {
            val icon=parcel.readString()
            val title1=parcel.readString()
            val titleColor1=parcel.readString()
            val title2=parcel.readString()
            val titleColor2=parcel.readString()
            val skuText=parcel.readString()
            var offering:ArrayList<OfferingsItem>?=null
            // Flag 0 gives null, and any other value counts as present, so the next int becomes
            // the item count. For example, the ints 1 and 2 lead to reading two OfferingsItem
            // records.
            if (parcel.readInt()==0){
                offering=null
            }
            else{
                val count=parcel.readInt()
                offering= ArrayList<OfferingsItem>(count)
                for (i in 0 until count){
                    offering!!.add(OfferingsItem.CREATOR.createFromParcel(parcel))
                }
            }
            var trainer:ArrayList<OfferingsItem>?=null
            if (parcel.readInt()==0){
                trainer=null
            }
            else{
                val count=parcel.readInt()
                trainer= ArrayList<OfferingsItem>(count)
                for (i in 0 until count){
                    trainer!!.add(OfferingsItem.CREATOR.createFromParcel(parcel))
                }
            }
            var coach:ArrayList<OfferingsItem>?=null
            if (parcel.readInt()==0){
                coach=null
            }
            else{
                val count=parcel.readInt()
                coach= ArrayList<OfferingsItem>(count)
                for (i in 0 until count){
                    coach!!.add(OfferingsItem.CREATOR.createFromParcel(parcel))
                }
            }
            // The lists are read in the order offerings, personal trainings, then coaches, and
            // must be passed to the constructor in that same order.
            return LiveSearchHeader(icon,title1,titleColor1,title2,titleColor2,skuText,offering,trainer,coach)
            }

        /**
         * The framework calls this to allocate arrays of this type, which start filled with nulls.
         */
        override fun newArray(size: Int): Array<LiveSearchHeader?> {
            return arrayOfNulls(size)
        }
    }
}
