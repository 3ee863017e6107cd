/*
 * Holds a titled challenge block that Gson fills from the SerializedName keys and that can be
 * passed through an Android Parcel. A Parcel is read by position, so writeToParcel and
 * Creator.createFromParcel must use the same order: three strings, then the flagged item list,
 * then the flagged campaign. The nested items use their own parcel code.
 */
package com.talrolio.fitternity.models.home

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Challenge(
        @SerializedName("title")
        var title: String? = null,
        @SerializedName("button_text")
        var buttonText: String? = null,
        @SerializedName("description")
        var description: String? = null,
        @SerializedName("data")
        var data: List<ChallengeDataItem>? = null,
        @SerializedName("campaign")
        var campaign: CampaignStrip? = null) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(buttonText)
        parcel.writeString(description)
        // Nullable values are preceded by a 0/1 presence flag
        val data = data
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size goes before the items so the reader knows how many to read. For example,
            // two items are written as flag 1, size 2, then each item's own parcel form.
            parcel.writeInt(data.size)
            for (item in data) {
                item.writeToParcel(parcel, flags)
            }
        }
        val campaign = campaign
        if (campaign == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            campaign.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Challenge> {
        override fun createFromParcel(parcel: Parcel): Challenge {
            val title = parcel.readString()
            val buttonText = parcel.readString()
            val description = parcel.readString()
            // This mirrors writeToParcel: a 0 flag restores null, which is not the same as an
            // empty list (flag 1, size 0).
            val data = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<ChallengeDataItem>(size)
                for (i in 0 until size) {
                    list.add(ChallengeDataItem.CREATOR.createFromParcel(parcel))
                }
                list
            }
            val campaign = if (parcel.readInt() != 0) CampaignStrip.CREATOR.createFromParcel(parcel) else null
            return Challenge(title, buttonText, description, data, campaign)
        }

        override fun newArray(size: Int): Array<Challenge?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Challenge> = Creator()
    }
}
