/*
 * Holds the vendor services payload that Gson maps from the JSON keys named in @SerializedName,
 * and carries it across Android Parcels by hand. writeToParcel and the Parcel constructor must
 * mirror each other field by field. Before each nested object comes an int flag, 0 for null and 1
 * for present, followed by that object's own parcel data. cult_pass is written as a plain nullable
 * string with no flag. Adding or reordering a field therefore means changing both sides at the
 * same position.
 */
package com.talrolio.fitternity.models.vendor

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class CultVPServicesModel(
        @SerializedName("campaign")
        var campaign: CultVPCampaign? = null,
        @SerializedName("cult_pass")
        var cult_pass: String? = null,
        @SerializedName("discover")
        var discover: CultVPDiscover? = null,
        @SerializedName("subscription")
        var subscription: CultVPSubscription? = null,
        @SerializedName("how_it_works")
        var how_it_works: CultVPHowItWorks? = null,
        @SerializedName("workouts")
        var workouts: CultVPWorkouts? = null,
        @SerializedName("unlimited_access")
        var unlimited_access: CultVPHowItWorks? = null
) : Parcelable {
    /**
     * Reads fields in the exact order writeToParcel wrote them. A flag of 0 yields null and
     * consumes nothing more, while any other value hands the parcel to the nested type's creator,
     * which reads its own fields next. workouts is decoded through the parcelize lookup
     * parcelableCreator rather than a direct CREATOR reference.
     */
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else CultVPCampaign.CREATOR.createFromParcel(parcel),
            parcel.readString(),
            if (parcel.readInt() == 0) null else CultVPDiscover.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else CultVPSubscription.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else CultVPHowItWorks.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else parcelableCreator<CultVPWorkouts>().createFromParcel(parcel),
            if (parcel.readInt() == 0) null else CultVPHowItWorks.CREATOR.createFromParcel(parcel)) {
    }

    /**
     * For example, with only discover set, the stream is 0, the cult_pass string, 1, discover's
     * fields, then four 0 flags.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (campaign == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The !! is needed because campaign is a mutable var, so Kotlin will not smart-cast it
            // after the null check.
            campaign!!.writeToParcel(parcel, flags)
        }
        parcel.writeString(cult_pass)
        if (discover == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            discover!!.writeToParcel(parcel, flags)
        }
        if (subscription == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            subscription!!.writeToParcel(parcel, flags)
        }

        if (how_it_works == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            how_it_works!!.writeToParcel(parcel, flags)
        }

        if (workouts == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            workouts!!.writeToParcel(parcel, flags)
        }

        if (unlimited_access == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            unlimited_access!!.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android finds it as the class's creator field. newArray returns an array of
     * the requested size filled with nulls.
     */
    companion object CREATOR : Parcelable.Creator<CultVPServicesModel> {
        override fun createFromParcel(parcel: Parcel): CultVPServicesModel {
            return CultVPServicesModel(parcel)
        }

        override fun newArray(size: Int): Array<CultVPServicesModel?> {
            return arrayOfNulls(size)
        }
    }
}
