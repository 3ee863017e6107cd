/*
 * Holds one pass rate card as parsed from JSON through the Gson keys in each annotation, and
 * carries it between Android components as a Parcelable. writeToParcel writes every field in
 * declaration order, and the secondary constructor reads them back in exactly that order, so
 * adding, removing or reordering a field means changing both together. Strings go through
 * writeString and readString directly, while other nullable values and nested objects are preceded
 * by an int presence flag. The nested ExtraInfo, ColorCodes and RateCardMembershipPlus write
 * themselves into the same parcel, and CREATOR rebuilds the card through the secondary
 * constructor.
 */
package com.talrolio.fitternity.models.passes

import android.os.Parcel
import android.os.Parcelable
import com.talrolio.fitternity.models.vendor.RateCardMembershipPlus
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

/**
 * cashbackRemarks and cashbackUrl are the only parameters without a default, so every Kotlin
 * caller must pass them, even as null.
 */
data class Ratecard(

        @SerializedName("pass_id")
        val passId: Int? = null,
        @SerializedName("price")
        val price: String? = null,
        @SerializedName("old_price")
        val oldPrice: String? = null,
        @SerializedName("header")
        val header: String? = null,
        @SerializedName("text")
        val text: String? = null,
        @SerializedName("remarks")
        val remarks: String? = null,
        @SerializedName("cashback")
        var cashbackRemarks : String?,
        @SerializedName("cashback_url")
        var cashbackUrl : String?,
        @SerializedName("extra_info")
        val extraInfo: ExtraInfo? = null,
        @SerializedName("min_start_date")
        val minStartDate: Long? = null,
        @SerializedName("max_start_date")
        val maxStartDate: Long? = null,
        @SerializedName("subheader")
        val subHeader: String? = null,
        @SerializedName("type")
        val type: String? = null,
        @SerializedName("duration")
        val duration: Int? = null,
        @SerializedName("complementary")
        val complementary: Boolean? = false,
        @SerializedName("coupons")
        val coupons: Map<String, Int?>? = null,
        @SerializedName("max_users")
        var maxUsers: Int? = null,
        @SerializedName("description_text")
        var descriptionText: String? = null,
        @SerializedName("group_pass")
        var groupPass: Boolean? = null,
        @SerializedName("color_codes")
        var colorCodes: ColorCodes? = null,
        @SerializedName("onepass_type")
        var onepassType: String? = null,
        @SerializedName("membership_plus")
        var membershipPlus: RateCardMembershipPlus? = null,
        @SerializedName("bg_color")
        var bgColor:String? =null,

        @SerializedName("date_note")
        var date_note :String?=null,

        @SerializedName("recommended")
        var recommended: Boolean? = null,
        @SerializedName("offer_tag")
        var offerTag : String? = null

) : Parcelable {
    // Nullable values are preceded by a presence flag (0 = null, 1 = value follows)
    @Suppress("UNCHECKED_CAST")
    constructor(source: Parcel) : this(
            if (source.readInt() == 0) null else source.readInt(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            if (source.readInt() == 0) null else ExtraInfo.CREATOR.createFromParcel(source),
            if (source.readInt() == 0) null else source.readLong(),
            if (source.readInt() == 0) null else source.readLong(),
            source.readString(),
            source.readString(),
            if (source.readInt() == 0) null else source.readInt(),
            if (source.readInt() == 0) null else source.readInt() != 0,
            if (source.readInt() == 0) null else {
                // The map is written as a count followed by that many key and value pairs, for
                // example {"A"=5, "B"=null} becomes 1, 2, "A", 1, 5, "B", 0, where the leading 1
                // is the map's own presence flag.
                val size = source.readInt()
                // A LinkedHashMap keeps the entries in the order they were written, and the size
                // is only a capacity hint.
                val map = LinkedHashMap<String?, Int?>(size)
                var i = 0
                while (i != size) {
                    val key = source.readString()
                    val value = if (source.readInt() == 0) null else source.readInt()
                    map[key] = value
                    i++
                }
                // Keys are read as nullable strings, and because generics are erased at runtime
                // this cast performs no check on them.
                map as Map<String, Int?>
            },
            if (source.readInt() == 0) null else source.readInt(),
            source.readString(),
            if (source.readInt() == 0) null else source.readInt() != 0,
            if (source.readInt() == 0) null else ColorCodes.CREATOR.createFromParcel(source),
            source.readString(),
            if (source.readInt() == 0) null else parcelableCreator<RateCardMembershipPlus>().createFromParcel(source),
            source.readString(),
            source.readString(),
            if (source.readInt() == 0) null else source.readInt() != 0,
            source.readString()
    )


    // Returns 0 because nothing in the parcel is flagged as a file descriptor.
    override fun describeContents() = 0

    // with(dest) makes the Parcel the receiver, so bare writeInt and writeString calls go to dest,
    // and the block's Unit result becomes the method's return.
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // passId is a val, so the null check smart-casts it and writeInt accepts it without a
        // copy.
        if (passId == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(passId)
        }
        writeString(price)
        writeString(oldPrice)
        writeString(header)
        writeString(text)
        writeString(remarks)
        writeString(cashbackRemarks)
        writeString(cashbackUrl)
        if (extraInfo == null) {
            writeInt(0)
        } else {
            writeInt(1)
            extraInfo.writeToParcel(this, flags)
        }
        if (minStartDate == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeLong(minStartDate)
        }
        if (maxStartDate == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeLong(maxStartDate)
        }
        writeString(subHeader)
        writeString(type)
        if (duration == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(duration)
        }
        // Booleans are written as 0 or 1 after the flag, so null, false and true stay distinct,
        // for example false gives 1 then 0.
        if (complementary == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (complementary) 1 else 0)
        }
        if (coupons == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(coupons.size)
            for ((key, value) in coupons) {
                writeString(key)
                if (value == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(value)
                }
            }
        }
        // maxUsers is a var, which cannot be smart-cast after a null check, so it is copied to a
        // local first; this@Ratecard is needed because plain this is the Parcel inside with.
        val maxUsers = this@Ratecard.maxUsers
        if (maxUsers == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(maxUsers)
        }
        writeString(descriptionText)
        val groupPass = this@Ratecard.groupPass
        if (groupPass == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (groupPass) 1 else 0)
        }
        val colorCodes = this@Ratecard.colorCodes
        if (colorCodes == null) {
            writeInt(0)
        } else {
            writeInt(1)
            colorCodes.writeToParcel(this, flags)
        }
        writeString(onepassType)
        val membershipPlus = this@Ratecard.membershipPlus
        if (membershipPlus == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // The constructor reads this block back through kotlinx.parcelize's parcelableCreator
            // rather than a hand-written CREATOR.
            membershipPlus.writeToParcel(this, flags)
        }
        writeString(bgColor)
        writeString(date_note)
        val recommended = this@Ratecard.recommended
        if (recommended == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (recommended) 1 else 0)
        }
        writeString(offerTag)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Ratecard> = object : Parcelable.Creator<Ratecard> {
            override fun createFromParcel(source: Parcel): Ratecard = Ratecard(source)
            // Returns an array of nulls of the requested size for the framework to fill.
            override fun newArray(size: Int): Array<Ratecard?> = arrayOfNulls(size)
        }
    }
}
