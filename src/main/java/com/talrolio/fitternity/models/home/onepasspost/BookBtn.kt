/*
 * Holds a booking button's optional status, label text and service-page details, which Gson fills
 * from JSON and Android passes between components as a Parcel. writeToParcel and createFromParcel
 * mirror each other field by field, so changing the order in one without the other misreads every
 * later value.
 */
package com.talrolio.fitternity.models.home.onepasspost

import android.os.Parcel
import android.os.Parcelable
import com.talrolio.fitternity.models.payPerSession.servicepage.ServicePageBookObject
import com.google.gson.annotations.SerializedName

data class BookBtn(
    @SerializedName("status")
    var status:Boolean?=null,
    @SerializedName("text")
    var text:String?=null,
    @SerializedName("service_page")
    var servicePage: ServicePageBookObject?=null):Parcelable
{
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A nullable Boolean takes two ints: a presence flag, then the value. So null writes 0,
        // true writes 1,1 and false writes 1,0. The reader reverses this, and any nonzero second
        // int reads back as true.
        if(status==null)
            parcel.writeInt(0)
        else{
            parcel.writeInt(1)
            if(status!!) parcel.writeInt(1) else parcel.writeInt(0)
        }
        parcel.writeString(text)
        if(servicePage==null){
            parcel.writeInt(0)
        }
        else{
            parcel.writeInt(1)
            servicePage?.writeToParcel(parcel,flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BookBtn> {
        override fun createFromParcel(parcel: Parcel): BookBtn {
            return BookBtn(
                if (parcel.readInt()==0) null else parcel.readInt() != 0,
                parcel.readString(),
                if(parcel.readInt()==0) null else ServicePageBookObject.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<BookBtn?> {
            return arrayOfNulls(size)
        }


    }
}
