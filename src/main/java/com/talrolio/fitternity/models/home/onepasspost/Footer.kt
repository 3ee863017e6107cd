/*
 * Groups up to four optional footer parts (two sections, a note and a one-pass upsell) that Gson
 * fills and Android passes as a Parcel. Each part is written as a 0/1 presence flag, followed by
 * that part's own parcel data only when it is present. createFromParcel reads the parts back in
 * the same order, so the four blocks in writeToParcel and the four arguments in createFromParcel
 * must stay aligned.
 */
package com.talrolio.fitternity.models.home.onepasspost

import android.os.Parcel
import android.os.Parcelable
import com.talrolio.fitternity.models.payPerSession.servicepage.OnePassUpSell
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class Footer(
    @SerializedName("section1")
    val section1:Section1?=null,
    @SerializedName("section2")
    val section2:Section2?=null,
    @SerializedName("note_section")
    var noteSection:PassNoteSection?=null,
    @SerializedName("onepass_upsell")
    var onePassUpsell: OnePassUpSell? = null
):Parcelable{
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A missing part writes only its 0 flag, so the reader moves straight on to the next flag
        // without calling any creator.
        if(section1==null)
            parcel.writeInt(0)
        else{
            parcel.writeInt(1)
            section1.writeToParcel(parcel,flags)
        }
        if(section2==null)
            parcel.writeInt(0)
        else{
            parcel.writeInt(1)
            section2.writeToParcel(parcel,flags)
        }
        if(noteSection==null)
            parcel.writeInt(0)
        else{
            parcel.writeInt(1)
            noteSection?.writeToParcel(parcel,flags)
        }
        if(onePassUpsell==null)
            parcel.writeInt(0)
        else{
            parcel.writeInt(1)
            onePassUpsell?.writeToParcel(parcel,flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Footer> {
        override fun createFromParcel(parcel: Parcel): Footer {
            // The first three parts use their classes' CREATOR objects, while the upsell gets its
            // creator through parcelize's parcelableCreator. The upsell test is written the other
            // way round (nonzero means present), but it still matches the 1-for-present flag that
            // writeToParcel writes.
            return Footer(if(parcel.readInt()==0) null else Section1.CREATOR.createFromParcel(parcel),
                if(parcel.readInt()==0) null else Section2.CREATOR.createFromParcel(parcel),
                    if(parcel.readInt()==0) null else PassNoteSection.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() != 0)  parcelableCreator<OnePassUpSell>().createFromParcel(parcel) else null
                )
        }

        override fun newArray(size: Int): Array<Footer?> {
            return arrayOfNulls(size)
        }
    }
}
