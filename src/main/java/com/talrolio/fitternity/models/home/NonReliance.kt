/*
 * Holds Gson-decoded consent-screen content: a nested nonRelianceTnc object plus seven strings for
 * titles, a section, a footer, text, a header and an image. It can travel as a Parcelable or a
 * Serializable. The parcel is positional, starting with the nested object followed by the seven
 * strings, and the Parcel constructor must read them in exactly the order writeToParcel writes
 * them.
 */
package com.talrolio.fitternity.models.home

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class NonReliance(
    @SerializedName("non_reliance_tnc")
    var nonRelianceTnc: NonRelianceTnc? = null,
    @SerializedName("enable_button_title")
    var enableButtonTitle: String? = null,
    @SerializedName("section1")
    var section1: String? = null,
    @SerializedName("button_title")
    var buttonTitle: String? = null,
    @SerializedName("footer")
    var footer: String? = null,
    @SerializedName("text")
    var text: String? = null,
    @SerializedName("header")
    var header: String? = null,
    @SerializedName("image")
    var image: String? = null
) : Parcelable, Serializable {
    /**
     * The first slot is the nested nonRelianceTnc. readValue rebuilds it from the type marker that
     * writeValue stored and uses this class's loader to resolve the nested class. A null value
     * comes back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(NonReliance::class.java.classLoader) as NonRelianceTnc?,
        parcel.readValue(NonReliance::class.java.classLoader) as String?,
        parcel.readValue(NonReliance::class.java.classLoader) as String?,
        parcel.readValue(NonReliance::class.java.classLoader) as String?,
        parcel.readValue(NonReliance::class.java.classLoader) as String?,
        parcel.readValue(NonReliance::class.java.classLoader) as String?,
        parcel.readValue(NonReliance::class.java.classLoader) as String?,
        parcel.readValue(NonReliance::class.java.classLoader) as String?
    )

    /**
     * nonRelianceTnc must stay first here because it is read first in the constructor. A parcel is
     * read strictly by position, never by name.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(nonRelianceTnc)
        parcel.writeValue(enableButtonTitle)
        parcel.writeValue(section1)
        parcel.writeValue(buttonTitle)
        parcel.writeValue(footer)
        parcel.writeValue(text)
        parcel.writeValue(header)
        parcel.writeValue(image)
    }

    /**
     * Returns 0, declaring no file descriptors among the contents.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NonReliance> {
        override fun createFromParcel(parcel: Parcel): NonReliance {
            return NonReliance(parcel)
        }

        override fun newArray(size: Int): Array<NonReliance?> {
            return arrayOfNulls(size)
        }
    }
}
