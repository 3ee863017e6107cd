/*
 * Holds one challenge entry with a url, an app image and a challenge slug, all nullable Strings
 * parsed by Gson. It is Parcelable.
 */
package com.talrolio.fitternity.models.home

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ChallengeDataItem(
    @SerializedName("url")
    var url: String? = null,
    @SerializedName("app_image")
    var appImage: String? = null,
    @SerializedName("challenge_slug")
    var challengeSlug: String? = null
) : Parcelable {
    /**
     * Reads the three String slots in the order writeToParcel writes them. A swap here would put,
     * for example, the slug into url without any error.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(ChallengeDataItem::class.java.classLoader) as String?,
        parcel.readValue(ChallengeDataItem::class.java.classLoader) as String?,
        parcel.readValue(ChallengeDataItem::class.java.classLoader) as String?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(url)
        parcel.writeValue(appImage)
        parcel.writeValue(challengeSlug)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * createFromParcel delegates to the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<ChallengeDataItem> {
        override fun createFromParcel(parcel: Parcel): ChallengeDataItem {
            return ChallengeDataItem(parcel)
        }

        override fun newArray(size: Int): Array<ChallengeDataItem?> {
            return arrayOfNulls(size)
        }
    }
}
