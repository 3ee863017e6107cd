/*
 * Holds one subscription rate card as Gson maps it from JSON, and lets it pass between Android
 * components as a Parcelable. Gson fills the constructor properties by their serialized keys.
 * writeToParcel flattens them into a Parcel, and CREATOR.createFromParcel rebuilds the object from
 * that Parcel. Both methods share one fixed field order and one null-marker scheme, so any
 * property added, removed or reordered must change both in step.
 */
package com.talrolio.fitternity.models.vendor

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

/**
 * Every property defaults to null, so keys missing from the JSON stay unset. The JSON key "price"
 * fills special_price, and "max_retail_price" fills price.
 */
data class CultVPSubscriptionRatecards(
        @SerializedName("title")
        var title: String? = null,
        @SerializedName("price")
        var special_price: String? = null,
        @SerializedName("offer_tag")
        var offer_tag: CultVPRatecardOfferTag? = null,
        @SerializedName("offers")
        var offers: MutableList<String>? = null,
        @SerializedName("bg_color")
        var bg_color: String? = null,
        @SerializedName("text_color")
        var text_color: String? = null,
        @SerializedName("duration_text")
        var duration_text: String? = null,
        @SerializedName("pass_type")
        var pass_type: String? = null,
        @SerializedName("priority")
        var priority: Int? = null,
        @SerializedName("cult_pass_id")
        var cult_pass_id: Int? = null,
        @SerializedName("min_start_date")
        var min_start_date: Long? = null,
        @SerializedName("max_start_date")
        var max_start_date: Long? = null,
        @SerializedName("max_retail_price")
        var price: String? = null,
        @SerializedName("duration")
        var duration: Int? = null,

        @SerializedName("ratecards_bullet_img")
        var ratecards_bullet_img: String? = null,

        @Expose
        @SerializedName("ratecards_benifits")
        var ratecards_benifits: VPRatecardBenefits? = null,

        @SerializedName("membership_pro_upgrade")
        var membershipProUpgrade: MembershipProUpgrade? = null,
        @SerializedName("membership_plus")
        var rateCardMembershipPlus: RateCardMembershipPlus? = null
) : Parcelable {
    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Android framework looks
         * up a Parcelable's creator.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<CultVPSubscriptionRatecards> {
            override fun createFromParcel(parcel: Parcel): CultVPSubscriptionRatecards {
                // Arguments are read by position, in the exact order writeToParcel wrote them.
                // Each nullable non-string value starts with an int flag: 0 means null, and
                // anything else means the value follows. For example, priority = 3 is written as 1
                // then 3 and read back as 3, while a null priority is written as a lone 0.
                return CultVPSubscriptionRatecards(
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else CultVPRatecardOfferTag.CREATOR.createFromParcel(parcel),
                        parcel.createStringArrayList(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        if (parcel.readInt() == 0) null else parcel.readLong(),
                        if (parcel.readInt() == 0) null else parcel.readLong(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else VPRatecardBenefits.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() == 0) null else MembershipProUpgrade.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() == 0) null else parcelableCreator<RateCardMembershipPlus>().createFromParcel(parcel))
            }

            // Returns an array of the requested size filled with nulls, for the framework to use
            // when unparceling arrays of this type.
            override fun newArray(size: Int): Array<CultVPSubscriptionRatecards?> {
                return arrayOfNulls(size)
            }
        }
    }

    // Returns 0 because no file descriptors are written into the Parcel.
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(special_price)
        // Strings need no flag because writeString and readString handle null themselves, but
        // nested objects and boxed numbers need the explicit 0/1 marker.
        if (offer_tag == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            offer_tag!!.writeToParcel(parcel, flags)
        }
        // The Parcel encodes a null list itself, and createStringArrayList returns null for it, so
        // no flag is written here.
        parcel.writeStringList(offers)
        parcel.writeString(bg_color)
        parcel.writeString(text_color)
        parcel.writeString(duration_text)
        parcel.writeString(pass_type)
        if (priority == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(priority!!)
        }
        if (cult_pass_id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(cult_pass_id!!)
        }
        if (min_start_date == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(min_start_date!!)
        }
        if (max_start_date == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(max_start_date!!)
        }
        // price is written between max_start_date and duration, matching where the reader expects
        // the string.
        parcel.writeString(price)
        if (duration == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(duration!!)
        }
        parcel.writeString(ratecards_bullet_img)
        if (ratecards_benifits == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            ratecards_benifits!!.writeToParcel(parcel, flags)
        }
        if (membershipProUpgrade == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            membershipProUpgrade!!.writeToParcel(parcel, flags)
        }
        // Written through the nested object's own writeToParcel but read back through
        // parcelableCreator, which resolves RateCardMembershipPlus's creator, so that class's read
        // and write must agree.
        if (rateCardMembershipPlus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            rateCardMembershipPlus!!.writeToParcel(parcel, flags)
        }
    }
}
