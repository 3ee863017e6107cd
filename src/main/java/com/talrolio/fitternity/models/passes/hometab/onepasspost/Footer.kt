/*
 * Maps a footer JSON block of unlock, cancel and meeting-join texts, URLs and messages, and makes
 * it Parcelable so it can pass between Android components. writeToParcel writes the fields in
 * declaration order, and CREATOR.createFromParcel reads them back by position, so any added field
 * must go into both methods at the same place.
 */
package com.talrolio.fitternity.models.passes.hometab.onepasspost

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Footer(@SerializedName("text") val text: String? = null,
                  @SerializedName("unlock_text") val unlockText: String? = null,
                  @SerializedName("unlock_message") val unlockConfirmationMessage: String? = null,
                  @SerializedName("cancel_text") val cancelText: String? = null,
                  @SerializedName("cancel_url") val cancelUrl: String? = null,
                  @SerializedName("cancel_message") val cancelConfirmationMessage: String? = null,
                  @SerializedName("unlock_url") val unlockUrl: String? = null,
                  @SerializedName("subscription_description") val subscriptionDescription: String? = null,
                  @SerializedName("meeting_activated") val meetingActivated: Int? = null,
                  @SerializedName("id") val id: String = "tesdt",
                  @SerializedName("pwd") val pwd: String? = null,
                  @SerializedName("join_text") val joinText: String? = null,
                  @SerializedName("zoom_link") val zoomLink: String? = null,
                  ) : Parcelable {

    /**
     * Returns 0 because the parcel carries only strings and ints, with no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(unlockText)
        parcel.writeString(unlockConfirmationMessage)
        parcel.writeString(cancelText)
        parcel.writeString(cancelUrl)
        parcel.writeString(cancelConfirmationMessage)
        parcel.writeString(unlockUrl)
        parcel.writeString(subscriptionDescription)
        // Presence flag (0 = null, 1 = value follows) before the value itself
        if (meetingActivated == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(meetingActivated)
        }
        // id is non-null with a fixed default string, so a real string is always written here and
        // the reader can safely apply !! to it.
        parcel.writeString(id)
        parcel.writeString(pwd)
        parcel.writeString(joinText)
        parcel.writeString(zoomLink)
    }

    companion object CREATOR : Parcelable.Creator<Footer> {
        override fun createFromParcel(parcel: Parcel): Footer {
            // Reads in exactly the order written; for meetingActivated the first readInt is the
            // presence flag, so a null wrote one int (0) and reads back as null, while a value of
            // 5 wrote 1 then 5 and the second readInt returns 5.
            return Footer(
                                  parcel.readString(),
                                  parcel.readString(),
                                  parcel.readString(),
                                  parcel.readString(),
                                  parcel.readString(),
                                  parcel.readString(),
                                  parcel.readString(),
                                  parcel.readString(),
                                  if (parcel.readInt() == 0) null else parcel.readInt(),
                                  parcel.readString()!!,
                                  parcel.readString(),
                                  parcel.readString(),
                                  parcel.readString())
        }

        /**
         * Allocates an all-null array of the requested size, which Android uses when unparceling
         * typed arrays.
         */
        override fun newArray(size: Int): Array<Footer?> {
            return arrayOfNulls(size);
        }
    }
}
