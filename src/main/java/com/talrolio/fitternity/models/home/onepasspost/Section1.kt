/*
 * Carries one section's order flag, service and vendor slugs, two button labels, contact details,
 * session type and chat details. Gson reads these from JSON, and the object moves between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor must handle the eleven
 * values in the same order. The nullable Boolean and the nested ChatDetails are each preceded by a
 * presence int. Adding or reordering a property means changing both in step, or every later field
 * reads the wrong data.
 */
package com.talrolio.fitternity.models.home.onepasspost

import android.os.Parcel
import android.os.Parcelable

import com.talrolio.fitternity.models.trails.ChatDetails
import com.google.gson.annotations.SerializedName

data class Section1 constructor(@SerializedName("no_last_order")
                                val noLastOrder: Boolean? = null,
                                @SerializedName("service_slug")
                                val serviceSlug: String? = null,
                                @SerializedName("finder_slug")
                                val vendorSlug: String? = null,
                                @SerializedName("button1_text")
                                val button1Text: String? = null,
                                @SerializedName("button1_subtext")
                                val button1Subtext: String? = null,
                                @SerializedName("contact_image")
                                val contactImage: String? = null,
                                @SerializedName("contact_text")
                                val contactText: String? = null,
                                @SerializedName("button2_text")
                                val button2Text: String? = null,
                                @SerializedName("contact_no")
                                val contactNumber: String? = null,
                                @SerializedName("session_type")
                                var sessionType: String? = null,
                                @SerializedName("chat_details")
                                val chatDetails: ChatDetails? = null
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A non-null noLastOrder is written as 1 followed by its value, and null as a single 0, so
        // the reader can tell null from false.
        noLastOrder?.let{ noLastOrder->
            parcel.writeInt(1)
            parcel.writeInt(if (noLastOrder) 1 else 0)
        } ?: parcel.writeInt(0)
        // Strings need no marker, because writeString accepts null and readString returns it as
        // null.
        parcel.writeString(serviceSlug)
        parcel.writeString(vendorSlug)
        parcel.writeString(button1Text)
        parcel.writeString(button1Subtext)
        parcel.writeString(contactImage)
        parcel.writeString(contactText)
        parcel.writeString(button2Text)
        parcel.writeString(contactNumber)
        parcel.writeString(sessionType)
        // ChatDetails writes its own fields right after the 1 marker, using the same flags; a null
        // value writes only the 0.
        chatDetails?.let { chatDetails->
            parcel.writeInt(1)
            chatDetails.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
    }

    /**
     * Mirrors writeToParcel. A parcel starting 1,1 yields noLastOrder true. A leading 0 yields
     * null, and the next read is already serviceSlug.
     */
    constructor(parcel: Parcel) : this(
            if(parcel.readInt()  != 0 ) (parcel.readInt() != 0) else null,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if(parcel.readInt() != 0) ChatDetails.CREATOR.createFromParcel(parcel) else null
            )

    /**
     * The platform uses this Creator to rebuild single Section1 values and arrays of them from a
     * Parcel.
     */
    companion object CREATOR : Parcelable.Creator<Section1>
    {
        override fun createFromParcel(parcel: Parcel): Section1 {
            return Section1(parcel)
        }

        override fun newArray(size: Int): Array<Section1?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
