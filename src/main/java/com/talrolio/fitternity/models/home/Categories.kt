/*
 * Holds a category section: a title, a button text and a list of Categorytag items from the
 * models.rest package. Gson parses it, and it is both Parcelable and Serializable. The three
 * values go through the Parcel in declaration order.
 */
package com.talrolio.fitternity.models.home

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Categories(
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("btn_text")
    var btnText: String? = null,
    @SerializedName("categorytags")
    var categorytags: List<com.talrolio.fitternity.models.rest.Categorytag>? = null
) : Parcelable, Serializable {
    /**
     * readValue returns the tag list as an ArrayList, or null if it was null when written. The
     * generic cast is unchecked.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Categories::class.java.classLoader) as String?,
        parcel.readValue(Categories::class.java.classLoader) as String?,
        parcel.readValue(Categories::class.java.classLoader) as List<com.talrolio.fitternity.models.rest.Categorytag>?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(title)
        parcel.writeValue(btnText)
        parcel.writeValue(categorytags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Categories> {
        override fun createFromParcel(parcel: Parcel): Categories {
            return Categories(parcel)
        }

        override fun newArray(size: Int): Array<Categories?> {
            return arrayOfNulls(size)
        }
    }
}
