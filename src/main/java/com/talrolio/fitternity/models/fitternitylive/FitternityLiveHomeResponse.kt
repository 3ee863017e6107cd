/*
 * Holds the home-screen payload that Gson fills from the JSON keys named in each SerializedName,
 * and lets it pass between Android components as a Parcelable. writeToParcel writes the fields in
 * declaration order, and the Parcel constructor reads them back in that exact order, so both sides
 * must change together. The nested session items, footer and right button write themselves through
 * their own writeToParcel and are rebuilt through their own creators.
 */
package com.talrolio.fitternity.models.fitternitylive

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class FitternityLiveHomeResponse(
    @SerializedName("header")
    var header: String? = null,
    @SerializedName("header1_color")
    var headerColor1: String? = null,
    @SerializedName("sub_header")
    var subHeader: String? = null,
    @SerializedName("header1")
    var header1: String? = null,
    @SerializedName("upcoming_sessions")
    var upcomingSessions: List<UpcomingSessionsItem>? = null,
    @SerializedName("footer")
    var footer: Footer? = null,
    @SerializedName("icon")
    var icon: String? = null,
    @SerializedName("right_button")
    var rightButton: RightButton? = null,
    @SerializedName("header2")
    var header2: String? = null,
    @SerializedName("header2_color")
    var headerColor2: String? = null
) : Parcelable {
    // Nullable values are preceded by a 0/1 presence marker; lists also carry their size.
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { UpcomingSessionsItem.CREATOR.createFromParcel(parcel) },
        if (parcel.readInt() == 0) null else Footer.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcelableCreator<RightButton>().createFromParcel(parcel),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * Strings are written directly because writeString accepts null; only the three object-typed
     * fields get an int marker first.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(header)
        parcel.writeString(headerColor1)
        parcel.writeString(subHeader)
        parcel.writeString(header1)
        // Copying the mutable property into a local val lets Kotlin smart-cast it to non-null for
        // the loop.
        val upcomingSessions = upcomingSessions
        if (upcomingSessions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size lets the reader rebuild the list: two sessions write 1, 2 and then each
            // item's fields, while an empty list writes 1, 0 and reads back as an empty list
            // rather than null.
            parcel.writeInt(upcomingSessions.size)
            for (item in upcomingSessions) {
                item.writeToParcel(parcel, flags)
            }
        }
        val footer = footer
        if (footer == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            footer.writeToParcel(parcel, flags)
        }
        parcel.writeString(icon)
        val rightButton = rightButton
        if (rightButton == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            rightButton.writeToParcel(parcel, flags)
        }
        parcel.writeString(header2)
        parcel.writeString(headerColor2)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FitternityLiveHomeResponse> {
        override fun createFromParcel(parcel: Parcel): FitternityLiveHomeResponse {
            return FitternityLiveHomeResponse(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null, as Parcelable.Creator
         * requires for typed arrays.
         */
        override fun newArray(size: Int): Array<FitternityLiveHomeResponse?> {
            return arrayOfNulls(size)
        }
    }
}
