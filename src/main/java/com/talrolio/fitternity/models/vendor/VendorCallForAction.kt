/*
 * Carries the call-to-action button texts, enabled and booked flags, colors, an optional Ratecard
 * and an optional CultTrialPassModel, all decoded by Gson from the annotated JSON keys, and moves
 * them between Android components as a Parcelable. writeToParcel emits the fields in a fixed
 * sequence, and CREATOR.createFromParcel consumes that exact sequence positionally. Any field
 * added, removed or reordered on one side must be mirrored on the other, or every later value is
 * read from the wrong position. The nullable Booleans and the nested trial pass each carry a
 * leading int that marks whether a value follows.
 */
package com.talrolio.fitternity.models.vendor

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class VendorCallForAction(
        @SerializedName("call_for_action_button")
        var callForActionButton: String? = null,

        @SerializedName("call_for_action_text")
        var callForActionText: String?=null,

        @SerializedName("trials_booked_status")
        var trialsBookStatus: Boolean?=null,

        @SerializedName("is_button_enable")
        var isButtonEnabled: Boolean?=null,

        @SerializedName("call_for_action_button_1")
        var callForActionButton1: String?=null,

        @SerializedName("ratecard")
        var ratecard: Ratecard?=null,

        @SerializedName("button_text_color")
        var buttonTextColor: String?=null,

        @SerializedName("button_color")
        var buttonColor: String?=null,

        @SerializedName("button_bg_color")
        var buttonBGColor: String?=null,

        @SerializedName("text_color")
        var textColor: String?=null,

        @SerializedName("bg_color")
        var bgColor: String?=null,
        @SerializedName("cult_trial")
        var cult_trial: CultTrialPassModel?=null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(callForActionButton)
        parcel.writeString(callForActionText)
        // A nullable Boolean has no direct Parcel form, so null becomes a single int 0, while a
        // set value becomes a 1 followed by 1 for true or 0 for false; for example, false is
        // written as 1, 0.
        if (trialsBookStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (trialsBookStatus == true) 1 else 0)
        }
        if (isButtonEnabled == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isButtonEnabled == true) 1 else 0)
        }
        parcel.writeString(callForActionButton1)
        // writeParcelable records the Ratecard's class name before its data, which is why the
        // reader passes a class loader to readParcelable.
        parcel.writeParcelable(ratecard, flags)
        parcel.writeString(buttonTextColor)
        parcel.writeString(buttonColor)
        parcel.writeString(buttonBGColor)
        parcel.writeString(textColor)
        parcel.writeString(bgColor)
        // The trial pass is written inline through its own writeToParcel after a 1 flag, with no
        // class name. The reader must therefore call CultTrialPassModel.CREATOR directly instead
        // of readParcelable.
        if (cult_trial == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            cult_trial!!.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VendorCallForAction> {
        /**
         * Kotlin evaluates the arguments left to right, so in each Boolean pair the first readInt
         * decides null. The second readInt is consumed only when the first is nonzero; for
         * example, 1, 0 gives false and a lone 0 gives null.
         */
        override fun createFromParcel(parcel: Parcel): VendorCallForAction {
            // Nullable values are preceded by a presence flag
            return VendorCallForAction(
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readParcelable(VendorCallForAction::class.java.classLoader),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() != 0) CultTrialPassModel.CREATOR.createFromParcel(parcel) else null)
        }

        override fun newArray(size: Int): Array<VendorCallForAction?> {
            return arrayOfNulls(size)
        }
    }

}
