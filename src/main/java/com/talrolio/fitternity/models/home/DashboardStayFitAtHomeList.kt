/*
 * Holds one dashboard card that Gson decodes, with each @SerializedName mapping a snake_case JSON
 * key onto a property, and lets the card travel between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must stay in lockstep: the constructor reads the eight
 * values in exactly the order they are written, so adding, removing or reordering a property means
 * changing both together.
 */
package com.talrolio.fitternity.models.home

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * isLarge is the only property with no default, so unlike most of the sibling models this class
 * has no no-argument constructor.
 */
data class DashboardStayFitAtHomeList(
    @SerializedName("is_large")
    var isLarge: Boolean,
    @SerializedName("url")
    var url: String? = null,
    @SerializedName("title_color")
    var titleColor: String? = null,
    @SerializedName("text_color")
    var textColor: String? = null,
    @SerializedName("sub_text")
    var subText: String? = null,
    @SerializedName("image")
    var image: String? = null,
    @SerializedName("bg_color")
    var bgColor: String? = null,
    @SerializedName("title")
    var title: String? = null
) : Parcelable {
    /**
     * Rebuilds the card from a parcel. The cast to a non-null Boolean holds because isLarge is a
     * non-null Boolean and is therefore never written as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(DashboardStayFitAtHomeList::class.java.classLoader) as Boolean,
        parcel.readValue(DashboardStayFitAtHomeList::class.java.classLoader) as String?,
        parcel.readValue(DashboardStayFitAtHomeList::class.java.classLoader) as String?,
        parcel.readValue(DashboardStayFitAtHomeList::class.java.classLoader) as String?,
        parcel.readValue(DashboardStayFitAtHomeList::class.java.classLoader) as String?,
        parcel.readValue(DashboardStayFitAtHomeList::class.java.classLoader) as String?,
        parcel.readValue(DashboardStayFitAtHomeList::class.java.classLoader) as String?,
        parcel.readValue(DashboardStayFitAtHomeList::class.java.classLoader) as String?
    )

    /**
     * Each writeValue stores a type tag before the value, which lets a null String come back as
     * null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(isLarge)
        parcel.writeValue(url)
        parcel.writeValue(titleColor)
        parcel.writeValue(textColor)
        parcel.writeValue(subText)
        parcel.writeValue(image)
        parcel.writeValue(bgColor)
        parcel.writeValue(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class a static field of that name, which is where
     * Android looks for the factory when unparceling.
     */
    companion object CREATOR : Parcelable.Creator<DashboardStayFitAtHomeList> {
        override fun createFromParcel(parcel: Parcel): DashboardStayFitAtHomeList {
            return DashboardStayFitAtHomeList(parcel)
        }

        override fun newArray(size: Int): Array<DashboardStayFitAtHomeList?> {
            return arrayOfNulls(size)
        }
    }
}
