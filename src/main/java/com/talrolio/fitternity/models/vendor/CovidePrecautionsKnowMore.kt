/*
 * Holds a JSON-mapped block of precaution content (header, title, text, image, app text and a
 * nested list of CovidPrecautionsDetails) and lets it pass between Android components as a
 * Parcelable. The Parcel constructor reads the five strings and then the list in exactly the order
 * writeToParcel writes them. Any field that is added or reordered must change on both sides, or
 * later reads shift onto the wrong bytes.
 */
package com.talrolio.fitternity.models.vendor

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CovidePrecautionsKnowMore(

    @SerializedName("header")
    var header: String? = null,

    @SerializedName("title")
    var title: String? = null,

    @SerializedName("text")
    var text: String? = null,

    @SerializedName("image")
    var image: String? = null,

    @SerializedName("app_text")
    var appText: String? = null,

    @SerializedName("data")
    var data: List<CovidPrecautionsDetails>? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        // A leading flag marks a null list; otherwise the size and each element follow
        if (parcel.readInt() == 0) null else {
            // This count is the one writeToParcel writes right after the presence flag. Each
            // element is then decoded in turn by the nested CREATOR, which must read exactly what
            // details.writeToParcel wrote.
            val size = parcel.readInt()
            ArrayList<CovidPrecautionsDetails>(size).apply {
                repeat(size) { add(CovidPrecautionsDetails.CREATOR.createFromParcel(parcel)) }
            }
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(header)
        parcel.writeString(title)
        parcel.writeString(text)
        parcel.writeString(image)
        parcel.writeString(appText)
        // The property is copied to a local so the null check smart-casts and the loop works on
        // the same list that was checked.
        val data = this.data
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For example, a two-item list writes 1, then 2, then both elements. An empty list
            // writes 1, then 0, and reads back as an empty list, not null.
            parcel.writeInt(data.size)
            for (details in data) {
                details.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this object through the static CREATOR field when it rebuilds instances from a
     * Parcel.
     */
    companion object CREATOR : Parcelable.Creator<CovidePrecautionsKnowMore> {
        override fun createFromParcel(parcel: Parcel): CovidePrecautionsKnowMore {
            return CovidePrecautionsKnowMore(parcel)
        }

        override fun newArray(size: Int): Array<CovidePrecautionsKnowMore?> {
            return arrayOfNulls(size)
        }
    }
}
