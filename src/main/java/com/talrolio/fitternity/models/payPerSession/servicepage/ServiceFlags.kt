/*
 * Holds a service's flags, which Gson fills from the JSON keys in the annotations, and carries
 * them between Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel form
 * one wire layout. Both handle the fields in constructor order: strings go straight through, and
 * each Boolean is split into ints so that null survives the round trip. Any added or reordered
 * field must change both sides the same way.
 */
package com.talrolio.fitternity.models.payPerSession.servicepage

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ServiceFlags(
        @SerializedName("workout_session")
        var workoutSession: String? = null,
        @SerializedName("pps_exclusive_partner")
        var ppsExclusivePartner: Boolean? = null,
        @SerializedName("campaign_offer")
        var campaignOffer: Boolean? = null,
        @SerializedName("convinience_fee_applicable")
        var convinienceFeeApplicant: Boolean? = null,
        @SerializedName("diet_inclusive")
        var dietInclusive: Boolean? = null,
        @SerializedName("membership")
        var nenbership: String? = null,
        @SerializedName("service_type")
        var serviceType: String? = null): Parcelable {
    /**
     * No file descriptors are written, so no special content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcel values have no keys and are read back by position only, so this order must match
     * createFromParcel exactly.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.workoutSession)
        // Each nullable flag is written as a presence marker followed by its value
        dest.writeInt(if (ppsExclusivePartner == null) 0 else 1)
        if (this.ppsExclusivePartner != null)
            dest.writeInt(if (this.ppsExclusivePartner!!) 1 else 0)
        // For example, campaignOffer = false writes 1 then 0, while null writes only 0 and no
        // second int.
        dest.writeInt(if (campaignOffer == null) 0 else 1)
        if (this.campaignOffer != null)
            dest.writeInt(if (this.campaignOffer!!) 1 else 0)
        dest.writeInt(if (convinienceFeeApplicant == null) 0 else 1)
        if (this.convinienceFeeApplicant != null)
            dest.writeInt(if (this.convinienceFeeApplicant!!) 1 else 0)
        dest.writeInt(if (dietInclusive == null) 0 else 1)
        if (this.dietInclusive != null)
            dest.writeInt(if (this.dietInclusive!!) 1 else 0)
        dest.writeString(this.nenbership)
        dest.writeString(this.serviceType)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ServiceFlags> = object : Parcelable.Creator<ServiceFlags> {
            // Arguments are evaluated left to right, so each readInt takes the next value in write
            // order. The inner readInt runs only when the marker is nonzero, which matches the
            // value that was skipped for null.
            override fun createFromParcel(source: Parcel): ServiceFlags = ServiceFlags(
                    source.readString(),
                    if (source.readInt() == 0) null else source.readInt() != 0,
                    if (source.readInt() == 0) null else source.readInt() != 0,
                    if (source.readInt() == 0) null else source.readInt() != 0,
                    if (source.readInt() == 0) null else source.readInt() != 0,
                    source.readString(),
                    source.readString()
            )

            override fun newArray(size: Int): Array<ServiceFlags?> = arrayOfNulls(size)
        }
    }
}
