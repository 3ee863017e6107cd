/*
 * Groups four nullable strings that Gson maps from the JSON keys in the annotations, and passes
 * them between Android components as a Parcelable. writeToParcel and createFromParcel handle the
 * fields in the same order, and null strings pass through writeString and readString unchanged.
 */
package com.talrolio.fitternity.models.payPerSession.servicepage

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ServicePageBookObject(
        @SerializedName("service_type")
        var serviceType: String? = null,
        @SerializedName("finder_slug")
        var finderSlug: String? = null,
        @SerializedName("service_slug")
        var serviceSlug: String? = null,
        @SerializedName("query_params")
        var queryParams: String? = null): Parcelable {
        override fun describeContents(): Int {
                return 0
        }

        /**
         * The Parcel holds these four strings by position only, so this sequence must stay aligned
         * with the readString calls in CREATOR.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(this.serviceType)
                dest.writeString(this.finderSlug)
                dest.writeString(this.serviceSlug)
                dest.writeString(this.queryParams)
        }

        companion object {

                @JvmField
                val CREATOR: Parcelable.Creator<ServicePageBookObject> = object : Parcelable.Creator<ServicePageBookObject> {
                        // Arguments are read left to right into the constructor. Reordering the
                        // parameters without changing writeToParcel would put values into the
                        // wrong fields.
                        override fun createFromParcel(source: Parcel): ServicePageBookObject = ServicePageBookObject(
                                source.readString(),
                                source.readString(),
                                source.readString(),
                                source.readString()
                        )

                        override fun newArray(size: Int): Array<ServicePageBookObject?> = arrayOfNulls(size)
                }
        }
}
