/*
 * Groups personal activity, company statistics, additional info, intro content and a sync
 * timestamp, mapped from JSON by Gson and parceled for Android. Every field is nullable, so
 * writeToParcel writes an Int presence marker before each one, and the Parcel constructor reads
 * the marker and then the value in the same order. Nested objects write their own fields inline
 * after their marker, so every nested writer and creator must agree.
 */
package com.talrolio.fitternity.models.home

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Health(@SerializedName("personal_activity") val personalActivity : PersonalActivity? = null,
             @SerializedName("company_stats") val companyStats : CompanyStats? = null,
             @SerializedName("additional_info") val additionalInfo : AdditionalInfo? = null,
             @SerializedName("intro") val intro : Intro? = null,
             @SerializedName("sync_time") val syncTime : Long? = null) : Parcelable{
    /**
     * Kotlin evaluates these arguments left to right, so the reads follow the written order:
     * marker, optional object, next marker.
     */
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else PersonalActivity.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else CompanyStats.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else AdditionalInfo.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else Intro.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else parcel.readLong()) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (personalActivity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            personalActivity.writeToParcel(parcel, flags)
        }
        if (companyStats == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            companyStats.writeToParcel(parcel, flags)
        }
        if (additionalInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            additionalInfo.writeToParcel(parcel, flags)
        }
        if (intro == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            intro.writeToParcel(parcel, flags)
        }
        // A Long cannot hold null either: syncTime 1000 with every other field null writes 0, 0,
        // 0, 0, 1 and then 1000.
        if (syncTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(syncTime)
        }
    }

    companion object CREATOR : Parcelable.Creator<Health> {
        override fun createFromParcel(parcel: Parcel): Health {
            return Health(parcel)
        }

        override fun newArray(size: Int): Array<Health?> {
            return arrayOfNulls(size)
        }
    }
}
