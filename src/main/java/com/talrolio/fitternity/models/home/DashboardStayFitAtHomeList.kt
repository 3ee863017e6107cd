package com.talrolio.fitternity.models.home

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DashboardStayFitAtHomeList(
    @SerializedName("title")
    var title: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readValue(DashboardStayFitAtHomeList::class.java.classLoader) as String?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DashboardStayFitAtHomeList> {
        override fun createFromParcel(parcel: Parcel): DashboardStayFitAtHomeList {
            return DashboardStayFitAtHomeList(parcel)
        }

        override fun newArray(size: Int): Array<DashboardStayFitAtHomeList?> {
            return arrayOfNulls(size)
        }
    }
}
