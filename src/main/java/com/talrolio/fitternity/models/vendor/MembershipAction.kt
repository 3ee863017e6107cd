/*
 * Holds one membership action as sent by the server: display strings such as title, image, button
 * text and colours, optional start and end limits as Long values, and two optional nested popups.
 * Gson fills it from JSON, and the Parcel constructor and writeToParcel convert it to and from a
 * Parcel. The two must handle the thirteen properties in the same order and with the same null
 * markers. Any change to one side needs the matching change on the other.
 */
package com.talrolio.fitternity.models.vendor

import android.os.Parcel
import android.os.Parcelable

import com.talrolio.fitternity.models.home.FBottomInfoDialog
import com.google.gson.annotations.SerializedName

/**
 * The JSON key "popup" fills action_popup, typed FBottomInfoDialog, and the key "action_popup"
 * fills popup, typed MembershipActionPopupAction. The property names and the keys cross over here.
 */
data class MembershipAction(
        @SerializedName("status")
        var status: Boolean? = null,
        @SerializedName("title")
        var title: String? = null,
        @SerializedName("image")
        var image: String? = null,
        @SerializedName("button_text")
        var button_text: String? = null,
        @SerializedName("bg_color")
        var bg_color: String? = null,
        @SerializedName("text_color")
        var text_color: String? = null,
        @SerializedName("info")
        var info: String? = null,
        @SerializedName("min_start_date")
        var min_start_date: Long? = null,
        @SerializedName("min_end_date")
        var min_end_date: Long? = null,
        @SerializedName("id")
        var id: String? = null,
        @SerializedName("border_color")
        var border_color: String? = null,
        @SerializedName("popup")
        var action_popup: FBottomInfoDialog? = null,
        @SerializedName("action_popup")
        var popup: MembershipActionPopupAction? = null

) : Parcelable {
    /**
     * Reads the properties in declaration order, the same order writeToParcel uses. Each nullable
     * non-string value starts with an int flag where 0 means null. Strings carry their own null
     * marker, so they need no flag.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt().let { if (it == 0) null else parcel.readLong() },
            parcel.readInt().let { if (it == 0) null else parcel.readLong() },
            parcel.readString(),
            parcel.readString(),
            parcel.readInt().let { if (it == 0) null else FBottomInfoDialog.CREATOR.createFromParcel(parcel) },
            if (parcel.readInt() != 0) {
                MembershipActionPopupAction.CREATOR.createFromParcel(parcel)
            } else {
                null
            }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A nullable Boolean takes two ints. For example null writes 0, true writes 1 then 1, and
        // false writes 1 then 0. On reading, the second int turns back into a Boolean by testing
        // for nonzero.
        status.let {
            if (it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)
            }
        }
        parcel.writeString(title)
        parcel.writeString(image)
        parcel.writeString(button_text)
        parcel.writeString(bg_color)
        parcel.writeString(text_color)
        parcel.writeString(info)
        // A flag int of 1 comes before the long, so a stored 0 stays distinct from null. For
        // example null writes only 0, while 1500L writes 1 then 1500.
        min_start_date.let {
            if (it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeLong(it)
            }
        }
        min_end_date.let {
            if (it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeLong(it)
            }
        }
        parcel.writeString(id)
        parcel.writeString(border_color)
        // The nested object writes its own fields inline after the flag. Reading back therefore
        // depends on that class reading them in the same order.
        action_popup.let {
            if (it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        // This is the last item written, matching the last argument read in the Parcel
        // constructor.
        popup.let {
            if (it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MembershipAction> {
        override fun createFromParcel(parcel: Parcel): MembershipAction {
            return MembershipAction(parcel)
        }

        override fun newArray(size: Int): Array<MembershipAction?> {
            return arrayOfNulls(size)
        }
    }

}
