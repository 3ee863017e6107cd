package com.talrolio.fitternity.models.vendor

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Service(
    @SerializedName("ratecard")
    var ratecard: List<Ratecard>? = null,
    @SerializedName("extra_info_url")
    var extraInfoUrl: String? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("extra_info")
    var extraInfo: List<ExtraInfo>? = null,
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("service_name")
    var serviceName: String? = null,
    @SerializedName("type")
    var type: String? = null,
    @SerializedName("post_name")
    var postName: String? = null,
    @SerializedName("batches")
    var batches: List<com.talrolio.fitternity.models.BatchList>? = null,
    @SerializedName("non_validity")
    var nonValidity: NonValidity? = null,
    @SerializedName("trial_status")
    var trialStatus: String? = null,
    @SerializedName("membership_status")
    var membershipStatus: String? = null,
    @SerializedName("min_date")
    var minDate: String? = null,
    @SerializedName("max_date")
    var maxDate: String? = null,
    @SerializedName("finder_id")
    var finderId: Int? = null,
    @SerializedName("image")
    var image: String? = null
) : Parcelable, Serializable {
    constructor(parcel: Parcel) : this(
        parcel.readValue(Service::class.java.classLoader) as List<Ratecard>?,
        parcel.readValue(Service::class.java.classLoader) as String?,
        parcel.readValue(Service::class.java.classLoader) as String?,
        parcel.readValue(Service::class.java.classLoader) as List<ExtraInfo>?,
        parcel.readValue(Service::class.java.classLoader) as Int?,
        parcel.readValue(Service::class.java.classLoader) as String?,
        parcel.readValue(Service::class.java.classLoader) as String?,
        parcel.readValue(Service::class.java.classLoader) as String?,
        parcel.readValue(Service::class.java.classLoader) as List<com.talrolio.fitternity.models.BatchList>?,
        parcel.readValue(Service::class.java.classLoader) as NonValidity?,
        parcel.readValue(Service::class.java.classLoader) as String?,
        parcel.readValue(Service::class.java.classLoader) as String?,
        parcel.readValue(Service::class.java.classLoader) as String?,
        parcel.readValue(Service::class.java.classLoader) as String?,
        parcel.readValue(Service::class.java.classLoader) as Int?,
        parcel.readValue(Service::class.java.classLoader) as String?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(ratecard)
        parcel.writeValue(extraInfoUrl)
        parcel.writeValue(title)
        parcel.writeValue(extraInfo)
        parcel.writeValue(id)
        parcel.writeValue(serviceName)
        parcel.writeValue(type)
        parcel.writeValue(postName)
        parcel.writeValue(batches)
        parcel.writeValue(nonValidity)
        parcel.writeValue(trialStatus)
        parcel.writeValue(membershipStatus)
        parcel.writeValue(minDate)
        parcel.writeValue(maxDate)
        parcel.writeValue(finderId)
        parcel.writeValue(image)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Service> {
        override fun createFromParcel(parcel: Parcel): Service {
            return Service(parcel)
        }

        override fun newArray(size: Int): Array<Service?> {
            return arrayOfNulls(size)
        }
    }
}
