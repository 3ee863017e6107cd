/*
 * Holds a button label and its link, filled from the JSON keys text and url, and can travel either
 * as a Parcelable or through Java serialization.
 */
package com.talrolio.fitternity.models.home

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UpgradeButton(
        @SerializedName("text")
        val title: String? =null,
        @SerializedName("url")
        val url: String? =null
        ): Parcelable, Serializable {

        /**
         * Reads title then url, the order writeToParcel writes them; changing the order on only
         * one side would swap the two values.
         */
        constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString()) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(title)
                parcel.writeString(url)
        }

        override fun describeContents(): Int {
                return 0
        }

        /**
         * Builds each instance through the parcel constructor above.
         */
        companion object CREATOR : Parcelable.Creator<UpgradeButton> {
                override fun createFromParcel(parcel: Parcel): UpgradeButton {
                        return UpgradeButton(parcel)
                }

                override fun newArray(size: Int): Array<UpgradeButton?> {
                        return arrayOfNulls(size)
                }
        }
}
