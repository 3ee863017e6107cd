/*
 * Carries one home-screen section, mapped from JSON keys by Gson, and moves it between Android
 * components as a Parcelable. writeToParcel emits five nullable strings, then two class lists and
 * a campaign strip, each behind a 0/1 presence flag. createFromParcel in the companion reads the
 * same values back in the same order. The two methods are tied only by this sequence, so adding,
 * removing or reordering a field means changing both together.
 */
package com.talrolio.fitternity.models.home

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UpcomingClassesNearYou(

        @SerializedName("title")
        var title: String? = null,
        @SerializedName("header")
        var header: String? = null,
        @SerializedName("description")
        var description: String? = null,
        @SerializedName("button_text")
        var buttonText: String? = null,
        @SerializedName("session_type")
        var sessionType: String? = null,
        @SerializedName("data")
        var upcomingClassesNearYou: List<UpcomingClassData>? = null,
        @SerializedName("near_by_vendor")
        var nearByVendor: List<UpcomingClassData>? = null,
        @SerializedName("campaign")
        var campaign: CampaignStrip? = null

) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(header)
        parcel.writeString(description)
        parcel.writeString(buttonText)
        parcel.writeString(sessionType)
        // A null list writes only flag 0, while an empty list writes 1 then size 0, so the two
        // stay distinct after a round trip. A two-item list writes 1, then 2, then each item's own
        // data.
        if (upcomingClassesNearYou == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(upcomingClassesNearYou!!.size)
            upcomingClassesNearYou!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (nearByVendor == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(nearByVendor!!.size)
            nearByVendor!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        // The campaign has no size, only the flag followed by the strip's own data.
        if (campaign == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            campaign!!.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so that the Parcelable lookup finds it as a static field of the class.
     */
    companion object CREATOR : Parcelable.Creator<UpcomingClassesNearYou> {
        override fun createFromParcel(parcel: Parcel): UpcomingClassesNearYou {

            val title = parcel.readString()
            val header = parcel.readString()
            val description = parcel.readString()
            val buttonText = parcel.readString()
            val sessionType = parcel.readString()
            // The flag decides whether a size and that many item payloads follow; the list is
            // presized to that count.
            val upcomingClassesNearYou = if(parcel.readInt() == 0) { null } else {
                val size = parcel.readInt()
                val list = ArrayList<UpcomingClassData>(size)
                for (x in 0 until size) {
                    list += UpcomingClassData.CREATOR.createFromParcel(parcel)
                }
                list
            }
            val nearbyVendors = if(parcel.readInt() == 0){null} else {
                val size = parcel.readInt()
                val list = ArrayList<UpcomingClassData>(size)
                for (x in 0 until size) {
                    list += UpcomingClassData.CREATOR.createFromParcel(parcel)
                }
                list
            }
            // Tests != 0 rather than == 0, which gives the same split for the 0/1 flags written
            // above.
            val campaign = if(parcel.readInt() != 0) {CampaignStrip.CREATOR.createFromParcel(parcel)}else{null}

            return UpcomingClassesNearYou(title, header, description, buttonText,
                    sessionType, upcomingClassesNearYou, nearbyVendors, campaign)
        }

        override fun newArray(size: Int): Array<UpcomingClassesNearYou?> {
            return arrayOfNulls(size)
        }
    }

}
