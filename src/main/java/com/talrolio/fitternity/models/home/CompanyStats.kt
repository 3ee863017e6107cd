/*
 * Carries a progress summary made of texts and an optional numeric progress. Gson fills it from
 * the SerializedName keys, and it is moved through a Parcel. The write order is two strings, a
 * flagged double, then two strings, and Creator.createFromParcel must read in that same order
 * because Parcel reads are positional.
 */
package com.talrolio.fitternity.models.home

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CompanyStats(
        @SerializedName("progress_text")
        val progressText: String? = null,
        @SerializedName("header")
        val header: String? = null,
        @SerializedName("progress")
        val progress: Double? = null,
        @SerializedName("text")
        val text: String? = null,
        @SerializedName("button_title")
        val buttonTitle: String? = null) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(progressText)
        parcel.writeString(header)
        // Nullable progress is preceded by a 0/1 presence flag
        val progress = progress
        if (progress == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A progress of 0.0 still gets flag 1, so it comes back as 0.0 rather than null.
            parcel.writeDouble(progress)
        }
        parcel.writeString(text)
        parcel.writeString(buttonTitle)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CompanyStats> {
        override fun createFromParcel(parcel: Parcel): CompanyStats {
            return CompanyStats(
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<CompanyStats?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CompanyStats> = Creator()
    }
}
