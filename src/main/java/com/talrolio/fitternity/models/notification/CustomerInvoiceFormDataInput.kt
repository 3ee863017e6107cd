/*
 * Holds one customer invoice form record: Gson fills its fields from JSON through the serialized
 * names, and its hand-written Parcelable code moves it between Android components. writeToParcel
 * and CREATOR.createFromParcel must walk the same fixed sequence: eighteen strings, an int flag
 * with the optional address after it, then finder_id. A field added, removed or reordered in one
 * of them must be changed the same way in the other.
 */
package com.talrolio.fitternity.models.notification

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

/**
 * Every property is nullable and defaults to null, so a JSON key that is missing leaves its field
 * null. Note that the property customerId reads the key "customer_id".
 */
data class CustomerInvoiceFormDataInput(
        @SerializedName("name")
        var name: String? = null,

        @SerializedName("email")
        var email: String? = null,

        @SerializedName("mobile")
        var mobile: String? = null,

        @SerializedName("image")
        var image: String? = null,

        @SerializedName("_id")
        var _id: String? = null,

        @SerializedName("collection_id")
        var collection_id: String? = null,

        @SerializedName("finder_name")
        var finder_name: String? = null,

        @SerializedName("customer_id")
        var customerId: String? = null,

        @SerializedName("purchase_date")
        var purchase_date: String? = null,

        @SerializedName("amount")
        var amount: String? = null,

        @SerializedName("gift_img")
        var gift_img: String? = null,

        @SerializedName("upload_receipt")
        var upload_receipt: String? = null,

        @SerializedName("notification_day")
        var notification_day: String? = null,

        @SerializedName("gift")
        var gift: String? = null,

        @SerializedName("gym_name")
        var gym_name: String? = null,

        @SerializedName("finder_city")
        var finder_city: String? = null,

        @SerializedName("membership_duration")
        var membership_duration: String? = null,

        @SerializedName("contact_no")
        var contact_no: String? = null,

        @SerializedName("address")
        var address: CustomerInvoiceFormAddress? = null,

        @SerializedName("finder_id")
        var finder_id: String? = null
) : Parcelable {

    // Parcel is an untyped sequential stream with no field names. Every value here is matched by
    // position alone to a positional constructor argument in createFromParcel.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(email)
        parcel.writeString(mobile)
        parcel.writeString(image)
        parcel.writeString(_id)
        parcel.writeString(collection_id)
        parcel.writeString(finder_name)
        parcel.writeString(customerId)
        parcel.writeString(purchase_date)
        parcel.writeString(amount)
        parcel.writeString(gift_img)
        parcel.writeString(upload_receipt)
        parcel.writeString(notification_day)
        parcel.writeString(gift)
        parcel.writeString(gym_name)
        parcel.writeString(finder_city)
        parcel.writeString(membership_duration)
        parcel.writeString(contact_no)
        // A presence flag precedes the optional address
        val address = this.address
        if (address == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The address is written inline, with no class name in front of it. The reader must
            // therefore know its type, which createFromParcel supplies through parcelableCreator.
            address.writeToParcel(parcel, flags)
        }
        // finder_id comes after the address. The reader finds it only if the address reads back
        // exactly as many values as it wrote.
        parcel.writeString(finder_id)
    }

    // Zero means the parcel holds no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CustomerInvoiceFormDataInput> {
        /**
         * The readString calls fill the constructor in parameter order, which is also the write
         * order. A flag of 0 gives a null address, and any other value reads an address.
         */
        override fun createFromParcel(parcel: Parcel): CustomerInvoiceFormDataInput {
            return CustomerInvoiceFormDataInput(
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
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcelableCreator<CustomerInvoiceFormAddress>().createFromParcel(parcel),
                    parcel.readString())
        }

        /**
         * Android uses this to build typed arrays; every slot starts as null.
         */
        override fun newArray(size: Int): Array<CustomerInvoiceFormDataInput?> {
            return arrayOfNulls(size)
        }
    }
}
