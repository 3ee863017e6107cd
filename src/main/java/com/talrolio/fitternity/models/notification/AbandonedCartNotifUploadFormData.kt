/*
 * Stores sixteen nullable strings that Gson fills from JSON by their @SerializedName keys, and
 * lets the object travel between Android components as a Parcel. writeToParcel and
 * CREATOR.createFromParcel handle the fields purely by position, so the two must list them in the
 * same order.
 */
package com.talrolio.fitternity.models.notification

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so any key missing from the JSON stays null. title and icon are
 * filled from the JSON keys header and header_icon, not from their own names.
 */
data class AbandonedCartNotifUploadFormData(
    @SerializedName("finder_id")
    var finder_id: String? = null,
    @SerializedName("finder_name")
    var finder_name: String? = null,
    @SerializedName("finder_city")
    var finder_city: String? = null,
    @SerializedName("customer_id")
    var customer_id: String? = null,
    @SerializedName("_id")
    var _id: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("email")
    var email: String? = null,
    @SerializedName("upload_receipt")
    var upload_receipt: String? = null,
    @SerializedName("gift")
    var gift: String? = null,
    @SerializedName("gift_img")
    var gift_img: String? = null,
    @SerializedName("notification_day")
    var notification_day: String? = null,
    @SerializedName("collection_id")
    var collection_id: String? = null,
    @SerializedName("contact_no")
    var contact_no: String? = null,
    @SerializedName("header")
    var title: String? = null,
    @SerializedName("header_icon")
    var icon: String? = null,
    @SerializedName("sub_text")
    var sub_text: String? = null) : Parcelable {

    /**
     * Writes one string per property, nulls included, in constructor parameter order. Adding,
     * removing or reordering a write without the same change in createFromParcel moves every later
     * value into the wrong property.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(finder_id)
        parcel.writeString(finder_name)
        parcel.writeString(finder_city)
        parcel.writeString(customer_id)
        parcel.writeString(_id)
        parcel.writeString(name)
        parcel.writeString(email)
        parcel.writeString(upload_receipt)
        parcel.writeString(gift)
        parcel.writeString(gift_img)
        parcel.writeString(notification_day)
        parcel.writeString(collection_id)
        parcel.writeString(contact_no)
        parcel.writeString(title)
        parcel.writeString(icon)
        parcel.writeString(sub_text)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AbandonedCartNotifUploadFormData> {
        /**
         * Reads the strings back in write order and passes them by position, so the first read
         * becomes finder_id and the sixteenth becomes sub_text.
         */
        override fun createFromParcel(parcel: Parcel): AbandonedCartNotifUploadFormData {
            return AbandonedCartNotifUploadFormData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<AbandonedCartNotifUploadFormData?> {
            return arrayOfNulls(size)
        }
    }
}
