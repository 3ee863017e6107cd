/*
 * Groups the vendor's pay-per-session pieces from JSON: the PPS pair, description, more info, an
 * action and a trailing "ps" string. Each piece is nullable. writeToParcel and the Parcel
 * constructor keep one shared field order so the object can be rebuilt after parcelling.
 */
package com.talrolio.fitternity.models.vendor

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class PPSDetails(
    @SerializedName("pps")
    val pps: PPS? = null,

    @SerializedName("description")
    val description: Description? = null,

    @SerializedName("more_info")
    val moreInfo: MoreInfo? = null,

    @SerializedName("action")
    val action: Action? = null,

    @SerializedName("ps")
    val ps: String? = null
):Parcelable{
    // Each nested object is preceded by a presence flag (0 = null, 1 = present)
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else PPS.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcelableCreator<Description>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else MoreInfo.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcelableCreator<Action>().createFromParcel(parcel),
        parcel.readString()
    )

    /**
     * Nested objects are written inline, each after a 0 or 1 flag, with no class name stored. The
     * reader must therefore use the exact same types in the same order. For example, a null pps
     * and a present description give 0, then 1 followed by the description's own fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (pps == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            pps.writeToParcel(parcel, flags)
        }
        if (description == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            description.writeToParcel(parcel, flags)
        }
        if (moreInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            moreInfo.writeToParcel(parcel, flags)
        }
        if (action == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            action.writeToParcel(parcel, flags)
        }
        // Written last and unflagged, because writeString and readString already carry null
        // themselves.
        parcel.writeString(ps)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PPSDetails> {
        override fun createFromParcel(parcel: Parcel): PPSDetails {
            return PPSDetails(parcel)
        }

        override fun newArray(size: Int): Array<PPSDetails?> {
            return arrayOfNulls(size)
        }
    }
}
