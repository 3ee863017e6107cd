/*
 * Holds a Gson-decoded promotion block: a nested CampaignStrip plus a title, subtitle,
 * description, image, link and button text. It can travel as a Parcelable or a Serializable. The
 * hand-written parcel code writes the campaign first and then the six strings, and the Parcel
 * constructor reads them back by position in the same order.
 */
package com.talrolio.fitternity.models.home

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PersonalTraining(
    @SerializedName("campaign")
    var campaign: CampaignStrip? = null,
    @SerializedName("subtitle")
    var subtitle: String? = null,
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("image")
    var image: String? = null,
    @SerializedName("link")
    var link: String? = null,
    @SerializedName("button_text")
    var buttonText: String? = null,
    @SerializedName("title")
    var title: String? = null
) : Parcelable, Serializable {
    /**
     * Reads campaign first, then subtitle, description, image, link, buttonText and title.
     * readValue restores the nested CampaignStrip from the type marker that writeValue stored, and
     * a missing campaign comes back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(PersonalTraining::class.java.classLoader) as CampaignStrip?,
        parcel.readValue(PersonalTraining::class.java.classLoader) as String?,
        parcel.readValue(PersonalTraining::class.java.classLoader) as String?,
        parcel.readValue(PersonalTraining::class.java.classLoader) as String?,
        parcel.readValue(PersonalTraining::class.java.classLoader) as String?,
        parcel.readValue(PersonalTraining::class.java.classLoader) as String?,
        parcel.readValue(PersonalTraining::class.java.classLoader) as String?
    )

    /**
     * The order here defines the parcel layout. Moving link before image, for example, would make
     * the constructor read the link into image without any error.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(campaign)
        parcel.writeValue(subtitle)
        parcel.writeValue(description)
        parcel.writeValue(image)
        parcel.writeValue(link)
        parcel.writeValue(buttonText)
        parcel.writeValue(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion's name produces the static CREATOR field that Android uses to rebuild a
     * PersonalTraining from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<PersonalTraining> {
        override fun createFromParcel(parcel: Parcel): PersonalTraining {
            return PersonalTraining(parcel)
        }

        override fun newArray(size: Int): Array<PersonalTraining?> {
            return arrayOfNulls(size)
        }
    }
}
