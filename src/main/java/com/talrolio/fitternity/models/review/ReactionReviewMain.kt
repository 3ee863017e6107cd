/*
 * Holds nullable fields that Gson fills from the JSON keys in each @SerializedName, and flattens
 * them into an Android Parcel. writeToParcel writes fields in declaration order and the private
 * Parcel constructor reads them in that same order, so the two must change together. CREATOR is
 * what the framework calls to rebuild an instance. Strings are written directly, while each
 * nullable Int, Boolean and the list get a leading presence int so a null survives the round trip.
 */
package com.talrolio.fitternity.models.review

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ReactionReviewMain(@SerializedName("header") var header: String? = null,
                              @SerializedName("title") var title: String? = null,
                              @SerializedName("data") var `data`: List<ReactionReviewData>? = null,
                              @SerializedName("block") var block: Boolean? = null,
                              @SerializedName("skip_review_url") var skipReviewUrl: String? = null,
                              @SerializedName("service_id") var serviceId: Int? = null,
                              @SerializedName("booktrialid") var booktrialid: Int? = null,
                              @SerializedName("finder_id") var finderId: Int? = null,
                              @SerializedName("optional") var optional: Boolean? = null,
                              @SerializedName("show_rtc") var show_rtc: Boolean? = null,
                              @SerializedName("schedule_date_time_text") var schedule_date_time_text: String? = null,
                              @SerializedName("description") var description: String? = null) : Parcelable {
    /**
     * Reads values strictly in the order writeToParcel wrote them. A presence int of 0 gives null,
     * and any other value means the field's value follows: serviceId 42 was written as 1 then 42,
     * and a null one as a single 0.
     */
    private constructor(source: Parcel) : this(
            source.readString(),
            source.readString(),
            if (source.readInt() == 0) { null } else { val list = arrayListOf<ReactionReviewData>(); val itemsCount = source.readInt(); (0 until itemsCount).mapTo(list) { ReactionReviewData.CREATOR.createFromParcel(source) } },
            if (source.readInt() == 0) { null } else { source.readInt() != 0 },
            source.readString(),
            if (source.readInt() == 0) { null } else { source.readInt() },
            if (source.readInt() == 0) { null } else { source.readInt() },
            if (source.readInt() == 0) { null } else { source.readInt() },
            if (source.readInt() == 0) { null } else { source.readInt() != 0 },
            if (source.readInt() == 0) { null } else { source.readInt() != 0 },
            source.readString(),
            source.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            this?.writeString(header)
            this?.writeString(title)
            // A null list writes only the 0 flag; otherwise it writes flag 1, then the size, then
            // each item's own parcel data, which matches the reader's counted loop.
            if (`data` == null) {
                this?.writeInt(0)
            } else {
                this?.writeInt(1)
                this?.writeInt(`data`?.size ?: 0)
                `data`?.forEach { it.writeToParcel(this, flags) }
            }
            if (block == null) {
                this?.writeInt(0)
            } else {
                this?.writeInt(1)
                this?.writeInt(if (block!!) 1 else 0)
            }
            this?.writeString(skipReviewUrl)

            // Each nullable Int here uses the same flag-then-value layout, which is why the reader
            // checks a presence int before each one.
            if (serviceId == null) {
                this?.writeInt(0)
            } else {
                this?.writeInt(1)
                this?.writeInt(serviceId!!)
            }
            if (booktrialid == null) {
                this?.writeInt(0)
            } else {
                this?.writeInt(1)
                this?.writeInt(booktrialid!!)
            }
            if (finderId == null) {
                this?.writeInt(0)
            } else {
                this?.writeInt(1)
                this?.writeInt(finderId!!)
            }
            if (optional == null) {
                this?.writeInt(0)
            } else {
                this?.writeInt(1)
                this?.writeInt(if (optional!!) 1 else 0)
            }
            if (show_rtc == null) {
                this?.writeInt(0)
            }else{
                this?.writeInt(1)
                this?.writeInt(if (show_rtc!!) 1 else 0)

            }
            this?.writeString(schedule_date_time_text)
            this?.writeString(description)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReactionReviewMain> = object : Parcelable.Creator<ReactionReviewMain> {
            // Delegates to the private Parcel constructor, which outside code can reach only
            // through this creator.
            override fun createFromParcel(source: Parcel): ReactionReviewMain = ReactionReviewMain(source)
            override fun newArray(size: Int): Array<ReactionReviewMain?> = arrayOfNulls(size)
        }
    }
}
