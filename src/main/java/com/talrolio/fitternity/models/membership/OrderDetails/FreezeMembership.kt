/*
 * Holds the freeze-membership settings that Gson fills in from JSON by the serialized key names.
 * The class also moves those settings between Android components as a Parcelable. writeToParcel
 * and the Parcel constructor must read and write the same fields in the same order. CREATOR
 * rebuilds an instance through that constructor. The nested FreezePopup and FBottomInfoDialog
 * values are written by their own writeToParcel and read back by their CREATORs at the same
 * position.
 */
package com.talrolio.fitternity.models.membership.OrderDetails

import android.os.Parcel
import android.os.Parcelable
import com.talrolio.fitternity.models.home.FBottomInfoDialog
import com.google.gson.annotations.SerializedName

data class FreezeMembership(

    @SerializedName("status")
    var status: Boolean? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("button_text")
    var buttonText: String? = null,
    @SerializedName("color")
    var color: String? = null,
    @SerializedName("info")
    var info: String? = null,
    @SerializedName("image")
    var image: String? = null,
    @SerializedName("bg_color")
    var bgColor: String? = null,
    @SerializedName("text_color")
    var textColor: String? = null,
    @SerializedName("min_start_date")
    var minStartDate: Long? = null,
    @SerializedName("min_end_date")
    var minEndDate: Long? = null,
    @SerializedName("action_popup")
    var actionPopup: FreezePopup? = null,
    @SerializedName("popup")
    var popup: FBottomInfoDialog? = null
) : Parcelable {
    // Each nullable value is preceded by a presence flag (0 = null, 1 = present)
    constructor(parcel: Parcel) : this(
            parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt().takeIf { it != 0 }?.let { parcel.readLong() },
            parcel.readInt().takeIf { it != 0 }?.let { parcel.readLong() },
            parcel.readInt().takeIf { it != 0 }?.let { FreezePopup.CREATOR.createFromParcel(parcel) },
            parcel.readInt().takeIf { it != 0 }?.let { FBottomInfoDialog.CREATOR.createFromParcel(parcel) }) {
    }

    /**
     * The write order here is the read order in the Parcel constructor. A new field must go into
     * both at the same position, or every later read gets the wrong value. writeString takes null
     * as it is, so the strings need no presence flag.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The nullable Boolean takes up to two ints. For example, false writes 1 then 0, and null
        // writes only a single 0.
        parcel.writeInt(status?.let { 1 } ?: 0)
        status?.let { parcel.writeInt(if (it) 1 else 0) }
        parcel.writeString(title)
        parcel.writeString(buttonText)
        parcel.writeString(color)
        parcel.writeString(info)
        parcel.writeString(image)
        parcel.writeString(bgColor)
        parcel.writeString(textColor)
        parcel.writeInt(minStartDate?.let { 1 } ?: 0)
        minStartDate?.let { parcel.writeLong(it) }
        parcel.writeInt(minEndDate?.let { 1 } ?: 0)
        minEndDate?.let { parcel.writeLong(it) }
        parcel.writeInt(actionPopup?.let { 1 } ?: 0)
        // The popup's fields go inline right after its flag, and the reader calls
        // FreezePopup.CREATOR at this exact point. FreezePopup's own field order is therefore part
        // of this parcel layout.
        actionPopup?.writeToParcel(parcel, flags)
        parcel.writeInt(popup?.let { 1 } ?: 0)
        popup?.writeToParcel(parcel, flags)
    }

    /**
     * A value of 0 means the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The framework looks for a static CREATOR to rebuild parcelled objects. Naming the companion
     * CREATOR provides it. newArray returns an all-null array of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<FreezeMembership> {
        override fun createFromParcel(parcel: Parcel): FreezeMembership {
            return FreezeMembership(parcel)
        }

        override fun newArray(size: Int): Array<FreezeMembership?> {
            return arrayOfNulls(size)
        }
    }
}
