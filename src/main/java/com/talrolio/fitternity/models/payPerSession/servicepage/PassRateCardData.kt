/*
 * Holds one pass rate card read from JSON, with each property bound to its JSON key through Gson's
 * SerializedName, and lets that record move between Android components as a Parcelable.
 * writeToParcel flattens the properties into the parcel in declaration order, and the
 * Parcel-taking secondary constructor rebuilds an instance by reading the same sequence back;
 * CREATOR hands that constructor to the framework. The layout carries no field tags, so adding,
 * removing or reordering a property means changing both methods at the same position, or every
 * later value is read from the wrong bytes. Nested ColorCodesOld and Flags objects write
 * themselves into the same stream.
 */
package com.talrolio.fitternity.models.payPerSession.servicepage

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

/**
 * Every property is nullable, and each nullable non-String value gets a presence flag in the
 * parcel; passId, maxUsers and onepassType are the only properties declared var, and maxUsers and
 * onepassType are the only ones with default values.
 */
data class PassRateCardData(

        @SerializedName("_id")
        val id: String?,

        @SerializedName("pass_id")
        var passId: Int?,

        @SerializedName("max_retail_price")
        val maxRetailPrice: Int?,

        @SerializedName("price")
        val price: Int?,

        @SerializedName("premium_sessions")
        val premiumSessions: Int?,

        @SerializedName("duration_type")
        val durationType: String?,

        @SerializedName("type")
        val type: String?,

        @SerializedName("pass_type")
        val passType: String?,

        @SerializedName("status")
        val status: String?,

        @SerializedName("created_at")
        val createdAt: String?,

        @SerializedName("updated_at")
        val updatedAt: String?,

        @SerializedName("duration")
        val duration: Int?,

        @SerializedName("unlimited_access")
        val unlimitedAccess: Boolean?,

        @SerializedName("duration_text")
        val durationText: String?,

        @SerializedName("name")
        val name: String?,

@SerializedName("payment_gateway_old")
val  paymentGatewayOld: String?,

@SerializedName("payment_gateway")
val  paymentGateway: String?,

@SerializedName("cities")
val  cities: List<String?>?,

@SerializedName("virtual_pass")
val  virtualPass: Boolean?,

@SerializedName("color_codes_old")
val  colorCodesOld: ColorCodesOld?,

@SerializedName("flags")
val  flags: Flags?,

@SerializedName("total_sessions_text")
val  totalSessionsText: String?,

@SerializedName("total_sessions")
val  totalTotalSessions: Int?,

@SerializedName("monthly_total_sessions")
val  monthlyTotalTotalSessions: Int?,

@SerializedName("monthly_total_sessions_text")
val  monthlyTotalTotalSessionsText: String?,

@SerializedName("branding")
val  branding: String?,

@SerializedName("vendor_pass_template")
val  vendorPassTemplate: Boolean?,

@SerializedName("show_on_front")
val  showOnFront: Boolean?,

@SerializedName("classes")
val  classes: Int?,

@SerializedName("min_start_date")
val  minStartDate: Long?,

@SerializedName("max_start_date")
val  maxStartDate: Long?,

@SerializedName("title")
val  title: String?,

@SerializedName("text")
val  text: String?,

@SerializedName("finder_id")
val  finderId: List<Int>?,

@SerializedName("service_id")
val  serviceId: List<Int>?,

@SerializedName("price_sub_text")
val  priceSubText: String?,

@SerializedName("max_users")
var  maxUsers: Int? = null,

@SerializedName("onepass_type")
var  onepassType: String? = null
) : Parcelable {

    // Reads the fields in the same order writeToParcel writes them; nullable values carry a 0/1 presence flag.
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.createStringArrayList(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else ColorCodesOld.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else parcelableCreator<Flags>().createFromParcel(parcel),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else ArrayList<Int>().apply {
                // The element count written before the values decides how many ints are read; a
                // count of 0 yields an empty list, which stays distinct from null because the
                // presence flag was already read as 1.
                repeat(parcel.readInt()) {
                    add(parcel.readInt())
                }
            },
            if (parcel.readInt() == 0) null else ArrayList<Int>().apply {
                // Same layout as finderId: a serviceId of [3, 5] arrives in the stream as 1, 2, 3,
                // 5.
                repeat(parcel.readInt()) {
                    add(parcel.readInt())
                }
            },
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString()) {
    }

    // Writes each property in constructor-parameter order. Strings go straight through
    // writeString, which carries null itself; Int, Long and Boolean values first write 1 when
    // present or 0 when null, then the value. For example price = 499 writes 1, 499, while price =
    // null writes only 0.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        if (passId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // passId is a var property, so the null check above does not smart-cast it and the
            // value is asserted non-null here.
            parcel.writeInt(passId!!)
        }
        if (maxRetailPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(maxRetailPrice!!)
        }
        if (price == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(price!!)
        }
        if (premiumSessions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(premiumSessions!!)
        }
        parcel.writeString(durationType)
        parcel.writeString(type)
        parcel.writeString(passType)
        parcel.writeString(status)
        parcel.writeString(createdAt)
        parcel.writeString(updatedAt)
        if (duration == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(duration!!)
        }
        // A Boolean takes two ints when present: unlimitedAccess = true writes 1, 1, false writes
        // 1, 0, and null writes just 0; the constructor turns the second int back into a Boolean
        // with != 0.
        if (unlimitedAccess == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (unlimitedAccess) 1 else 0)
        }
        parcel.writeString(durationText)
        parcel.writeString(name)
        parcel.writeString(paymentGatewayOld)
        parcel.writeString(paymentGateway)
        // The string list needs no separate flag because writeStringList records its own length,
        // which createStringArrayList on the reading side uses to rebuild the list or null.
        parcel.writeStringList(cities)
        if (virtualPass == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (virtualPass) 1 else 0)
        }
        // The nested object writes its own fields straight after the flag, and reading relies on
        // ColorCodesOld.CREATOR consuming exactly what this call wrote before the next field
        // starts.
        if (colorCodesOld == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            colorCodesOld.writeToParcel(parcel, flags)
        }
        // The qualified this.flags picks the Flags property; plain flags inside this method is the
        // Int parameter, which is passed on unchanged to the nested write.
        if (this.flags == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            this.flags.writeToParcel(parcel, flags)
        }
        parcel.writeString(totalSessionsText)
        if (totalTotalSessions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(totalTotalSessions!!)
        }
        if (monthlyTotalTotalSessions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(monthlyTotalTotalSessions!!)
        }
        parcel.writeString(monthlyTotalTotalSessionsText)
        parcel.writeString(branding)
        if (vendorPassTemplate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (vendorPassTemplate) 1 else 0)
        }
        if (showOnFront == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (showOnFront) 1 else 0)
        }
        if (classes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(classes)
        }
        // Start dates are Longs, so they go through writeLong and must be read back with readLong
        // rather than readInt to keep every following field aligned.
        if (minStartDate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(minStartDate)
        }
        if (maxStartDate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(maxStartDate)
        }
        parcel.writeString(title)
        parcel.writeString(text)
        // Int lists write the presence flag, then the size, then each element; a finderId of [7,
        // 9] becomes 1, 2, 7, 9, and an empty list becomes 1, 0.
        if (finderId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(finderId.size)
            finderId.forEach {
                parcel.writeInt(it)
            }
        }
        if (serviceId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(serviceId.size)
            serviceId.forEach {
                parcel.writeInt(it)
            }
        }
        parcel.writeString(priceSubText)
        // maxUsers is a var like passId, hence the explicit non-null assertion after the check.
        if (maxUsers == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(maxUsers!!)
        }
        // onepassType is the last value in the layout and matches the constructor's final
        // readString.
        parcel.writeString(onepassType)
    }

    // Returns 0 because nothing written by this class is a file descriptor.
    override fun describeContents(): Int {
        return 0
    }

    // The framework calls createFromParcel with a parcel positioned at this object's data, which
    // the secondary constructor then consumes field by field in writeToParcel's order.
    companion object CREATOR : Parcelable.Creator<PassRateCardData> {
        override fun createFromParcel(parcel: Parcel): PassRateCardData {
            return PassRateCardData(parcel)
        }

        /**
         * Allocates an array of the requested size with every slot null, for the framework to
         * fill.
         */
        override fun newArray(size: Int): Array<PassRateCardData?> {
            return arrayOfNulls(size)
        }
    }

}
