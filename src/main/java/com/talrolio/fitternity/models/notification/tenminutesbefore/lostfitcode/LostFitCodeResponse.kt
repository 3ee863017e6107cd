/*
 * Carries one server response whose fields Gson fills from the keys in each SerializedName
 * annotation, and lets it travel between Android components as a Parcelable. writeToParcel emits
 * the fields in a fixed sequence, putting an int flag before each nullable nested object.
 * Creator.createFromParcel reads that same sequence back into the constructor's positional
 * arguments. The companion's CREATOR is how the framework rebuilds instances.
 */
package com.talrolio.fitternity.models.notification.tenminutesbefore.lostfitcode

import android.os.Parcel
import android.os.Parcelable
import com.talrolio.fitternity.models.barcode.FitSquad
import com.talrolio.fitternity.models.fitsquad.postregister.Milestones
import com.talrolio.fitternity.models.home.Streak
import com.talrolio.fitternity.models.notification.tenminutesbefore.Voucher
import com.talrolio.fitternity.models.notification.tenminutesbefore.attended.Payment
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

/**
 * Every property has a default, so a caller can construct it with only the values it has; cta is
 * the only var and can be reassigned after construction.
 */
data class LostFitCodeResponse(
    @SerializedName("status") val status: Int = 200,
    @SerializedName("message") val message: String = "",
    @SerializedName("image") val image: String? = null,
    @SerializedName("sub_header_2") val subHeaderTwo: String? = null,
    @SerializedName("sub_header_1") val subHeaderOne: String? = null,
    @SerializedName("header") val header: String? = null,
    @SerializedName("payment") val payment: Payment? = null,
    @SerializedName("trial_id") val trialId: String? = null,
    @SerializedName("streak") val streak: Streak? = null,
    @SerializedName("voucher_data") val voucher: Voucher? = null,
    @SerializedName("milestones") val milestones: Milestones? = null,
    @SerializedName("fitsquad") val fitSquad: FitSquad? = null,
    @SerializedName("alert_msg") val alertMsg: String? = null,
    @SerializedName("cta") var cta: String? = null
) : Parcelable {

    /**
     * The write order here is the read order in createFromParcel, so any added, removed or
     * reordered field must change both places identically.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(status)
        parcel.writeString(message)
        parcel.writeString(image)
        parcel.writeString(subHeaderTwo)
        parcel.writeString(subHeaderOne)
        parcel.writeString(header)
        // A flag of 0 means the object is absent and nothing follows it, while 1 means its fields
        // come next. For example, a null payment writes just 0 and then trialId.
        if (payment == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested object writes its fields inline with no class name, so the reader must
            // call that type's creator directly.
            payment.writeToParcel(parcel, flags)
        }
        parcel.writeString(trialId)
        if (streak == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            streak.writeToParcel(parcel, flags)
        }
        if (voucher == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            voucher.writeToParcel(parcel, flags)
        }
        if (milestones == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            milestones.writeToParcel(parcel, flags)
        }
        if (fitSquad == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            fitSquad.writeToParcel(parcel, flags)
        }
        parcel.writeString(alertMsg)
        parcel.writeString(cta)
    }

    /**
     * Zero says the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<LostFitCodeResponse> {
        override fun createFromParcel(parcel: Parcel): LostFitCodeResponse {
            // The arguments are positional, so each read must line up with the constructor
            // parameter in the same slot.
            return LostFitCodeResponse(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else Payment.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                if (parcel.readInt() == 0) null else Streak.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcelableCreator<Voucher>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcelableCreator<Milestones>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else FitSquad.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<LostFitCodeResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which the Android framework looks up to
         * create instances.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<LostFitCodeResponse> = Creator()
    }
}
