/*
 * Pairs an optional renew-pass section, typed as Section2, with optional ManagePass data; Gson
 * maps both from JSON and Android carries them in a Parcel. Each field is written as a 0/1 flag,
 * plus the nested object when present. createFromParcel reads renewPass first and manageData
 * second, matching writeToParcel.
 */
package com.talrolio.fitternity.models.home.onepasspost

import android.os.Parcel
import android.os.Parcelable
import com.talrolio.fitternity.models.passes.manage_your_pass.ManagePass
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class ManageOnePass(
    @SerializedName("renew_pass")
    var renewPass:Section2?=null,
    @SerializedName("manage_data")
    var manageData: ManagePass? = null
):Parcelable{
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if(renewPass==null)
            parcel.writeInt(0)
        else{
            parcel.writeInt(1)
            renewPass?.writeToParcel(parcel,flags)
        }
        // This block must follow renewPass. Swapping the two blocks would make the reader pass
        // ManagePass bytes to the Section2 creator.
        if(manageData==null)
            parcel.writeInt(0)
        else{
            parcel.writeInt(1)
            manageData?.writeToParcel(parcel,flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ManageOnePass> {
        override fun createFromParcel(parcel: Parcel): ManageOnePass {
            return ManageOnePass(
                if(parcel.readInt()==0) null else Section2.CREATOR.createFromParcel(parcel),
                    if(parcel.readInt()!=0) parcelableCreator<ManagePass>().createFromParcel(parcel) else null)
        }

        override fun newArray(size: Int): Array<ManageOnePass?> {
            return arrayOfNulls(size)
        }
    }
}
