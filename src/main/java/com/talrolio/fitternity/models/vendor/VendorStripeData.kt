/*
 * Holds a stripe's title, text, colours, know-more text and link, and two icon flags, filled by
 * Gson from the snake_case keys, and carries it between Android components as a Parcelable.
 * writeToParcel writes the six strings and then the two nullable booleans in a fixed order.
 * CREATOR reads them back in that same order, so both methods must change together.
 */
package com.talrolio.fitternity.models.vendor

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class VendorStripeData(
        @SerializedName("title")
        val title: String? = null,
        @SerializedName("text")
        val text: String? = null,
        @SerializedName("text_color")
        val textColor: String? = null,
        @SerializedName("bg_color")
        val background: String? = null,
        @SerializedName("know_more_text")
        val knowMoreText: String? = null,
        @SerializedName("know_more_link")
        val knowMoreLink: String? = null,
        @SerializedName("is_icon_animated")
        val isIconAnimated: Boolean? = false,
        @SerializedName("is_icon_rotation")
        val isIconRotation: Boolean? = false
) : Parcelable {
    /**
     * No field holds a file descriptor, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here is the parcel layout that createFromParcel depends on; the flags
     * argument p1 is not used.
     */
    override fun writeToParcel(p0: Parcel, p1: Int) {
        p0.writeString(title)
        p0.writeString(text)
        p0.writeString(textColor)
        p0.writeString(background)
        p0.writeString(knowMoreText)
        p0.writeString(knowMoreLink)
        // Nullable booleans are written as a presence flag followed by the value
        if (isIconAnimated == null) {
            p0.writeInt(0)
        } else {
            p0.writeInt(1)
            // For example, true writes 1 then 1, false writes 1 then 0, and null writes only the
            // single 0, so no value int follows it.
            p0.writeInt(if (isIconAnimated ?: false) 1 else 0)
        }
        if (isIconRotation == null) {
            p0.writeInt(0)
        } else {
            p0.writeInt(1)
            p0.writeInt(if (isIconRotation ?: false) 1 else 0)
        }

    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * to rebuild parcelled instances.
     */
    companion object CREATOR : Parcelable.Creator<VendorStripeData> {
        override fun createFromParcel(p0: Parcel): VendorStripeData {
            // Arguments are evaluated left to right. Each boolean's presence flag is therefore
            // read first, and the value int is consumed only when the flag is nonzero, which keeps
            // the reads aligned with what was written.
            return VendorStripeData(
                    p0.readString(),
                    p0.readString(),
                    p0.readString(),
                    p0.readString(),
                    p0.readString(),
                    p0.readString(),
                    if (p0.readInt() == 0) null else p0.readInt() != 0,
                    if (p0.readInt() == 0) null else p0.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<VendorStripeData?> {
            return arrayOfNulls(size)
        }
    }
}
