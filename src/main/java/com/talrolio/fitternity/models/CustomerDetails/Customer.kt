/*
 * Customer profile model that Gson fills from JSON keys named in @SerializedName, and that Android
 * can pass between components as a Parcelable. writeToParcel writes the fields one after another,
 * and Creator.createFromParcel reads them back in the same sequence, passing each value
 * positionally to the constructor, so the two methods must always change together. Booleans travel
 * as ints (1 or 0). Nested models are preceded by an int presence flag and written with their own
 * writeToParcel, except notificationObject, which goes through writeParcelable.
 */
package com.talrolio.fitternity.models.CustomerDetails

import android.os.Parcel
import android.os.Parcelable
import com.talrolio.fitternity.models.barcode.CustomerAddress
import com.talrolio.fitternity.models.fitsquad.postregister.RequiredInfoHeader
import com.talrolio.fitternity.models.home.onepasspost.OnePassPost
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Customer(

        @SerializedName("_id")
        @Expose
        var id: Int = 0,
        @SerializedName("name")
        @Expose
        var name: String? = null,
        @SerializedName("email")
        @Expose
        var email: String? = null,
        @SerializedName("corporate_email")
        @Expose
        var corporate_email: String? = null,
        @SerializedName("picture")
        @Expose
        var picture: String? = null,
        @SerializedName("contact_no")
        @Expose
        var contactNo: String? = null,
        @SerializedName("identity")
        @Expose
        var identity: String? = null,
        @SerializedName("interest")
        @Expose
        var interest: List<String>? = ArrayList(),
        @SerializedName("ideal_workout_time")
        @Expose
        var idealWorkoutTime: String? = null,
        @SerializedName("dob")
        @Expose
        var dob: String? = null,
        @SerializedName("preferred_workout_location")
        @Expose
        var preferredWorkoutLocation: String? = null,
        @SerializedName("recieve_update")
        @Expose
        var isRecieveUpdate: Boolean = false,
        @SerializedName("gender")
        @Expose
        var gender: String? = null,
        @SerializedName("uber_trial")
        @Expose
        var uberTrial: List<String>? = ArrayList(),
        @SerializedName("ttt_trial")
        @Expose
        var tttTrial: List<String>? = ArrayList(),
        @SerializedName("location")
        @Expose
        var location: String? = null,
        @SerializedName("shipping_address")
        @Expose
        var shippingAddress: String? = null,
        @SerializedName("billing_address")
        @Expose
        var billingAddress: String? = null,
        @SerializedName("address")
        @Expose
        var address: CustomerAddress? = null,
        @SerializedName("notification")
        @Expose
        var notificationObject: NotificationObject? = null,
        @SerializedName("fitness_goal")
        @Expose
        var customerFitnessGoal: String? = null,
        @SerializedName("city")
        @Expose
        var customerCity: String? = null,
        @SerializedName("place")
        @Expose
        var customerPlace: String? = null,
        @SerializedName("diet_plan")
        @Expose
        var isShowMyDiet: Boolean = false,
        @SerializedName("qrcode")
        @Expose
        var isShowQRCode: Boolean = false,
        @SerializedName("freshchat_restore_id")
        @Expose
        var freshChatRestoreId: String? = null,
        @SerializedName("is_health_shown")
        @Expose
        var isHealthShown: Boolean = false,
        @SerializedName("corporate_manual_request")
        @Expose
        var corporateManual: String? = null,
        @SerializedName("show_pass")
        val showPass: Boolean = false,
        @SerializedName("onepass")
        val onePassPost: OnePassPost?=null,
        @SerializedName("show_health")
        val showHealth: Boolean = false,
        @SerializedName("reward")
        @Expose
        val reward: CustomerDetailsReward?=null,
        @SerializedName("customer_type")
        var customerType: String? = null,
        @SerializedName("size")
        var size: RequiredInfoHeader?=null,
        @SerializedName("tshirt_size")
        var tshirt_size: String? = null
) : Parcelable {

    // The write order here must match the read order in createFromParcel. Example: inserting a
    // writeString before writeInt(id) without a matching read would make the reader take that
    // string's bytes as id, and every later field would be misread.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(id)
            writeString(name)
            writeString(email)
            writeString(corporate_email)
            writeString(picture)
            writeString(contactNo)
            writeString(identity)
            // A null list is written as a length of -1, and createStringArrayList turns it back
            // into null, so a null interest stays null rather than becoming empty.
            writeStringList(interest)
            writeString(idealWorkoutTime)
            writeString(dob)
            writeString(preferredWorkoutLocation)
            // The reader turns any non-zero int into true, so true is written as 1, read back as 1
            // != 0, giving true.
            writeInt(if (isRecieveUpdate) 1 else 0)
            writeString(gender)
            writeStringList(uberTrial)
            writeStringList(tttTrial)
            writeString(location)
            writeString(shippingAddress)
            writeString(billingAddress)
            // The 0 or 1 flag tells the reader whether to call CustomerAddress.CREATOR. The
            // address's fields then follow inline, with no class name written.
            if (address == null) writeInt(0) else {
                writeInt(1)
                // The safe call is needed because address is a var, so the null check above does
                // not smart-cast it.
                address?.writeToParcel(parcel, flags)
            }
            // writeParcelable records the class name before the contents and handles null on its
            // own, so no presence flag is written. The reader uses readParcelable with Customer's
            // class loader to resolve that name.
            writeParcelable(notificationObject, flags)
            writeString(customerFitnessGoal)
            writeString(customerCity)
            writeString(customerPlace)
            writeInt(if (isShowMyDiet) 1 else 0)
            writeInt(if (isShowQRCode) 1 else 0)
            writeString(freshChatRestoreId)
            writeInt(if (isHealthShown) 1 else 0)
            writeString(corporateManual)
            writeInt(if (showPass) 1 else 0)
            // onePassPost is a val, so the null check smart-casts it and writeToParcel can be
            // called directly.
            if(onePassPost==null)writeInt(0)else {
                writeInt(1)
                onePassPost.writeToParcel(parcel,flags)
            }
            writeInt(if (showHealth) 1 else 0)
            if (reward == null)writeInt(0) else{
                writeInt(1)
                reward.writeToParcel(parcel,flags)
            }
            writeString(customerType)
            // size is a var, hence the safe call. The reader tests this flag with != 0 instead of
            // == 0, which has the same effect.
            if (size==null) writeInt(0)else{
                writeInt(1)
                size?.writeToParcel(parcel,flags)
            }
            // Last value written; it matches the final readString in createFromParcel. A new field
            // appended here needs a matching read at the end of the constructor call.
            writeString(tshirt_size)
        }
    }

    // Returns 0 because no field holds a file descriptor.
    override fun describeContents(): Int {
        return 0
    }

    // Rebuilds a Customer by consuming the parcel strictly in write order. Each read fills the
    // next constructor parameter by position, so the reads must stay in step with the parameter
    // list as well as with writeToParcel.
    class Creator : Parcelable.Creator<Customer> {
        override fun createFromParcel(parcel: Parcel): Customer {
            // Nested parcelables are preceded by a presence flag (0 = null)
            return Customer(
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.createStringArrayList(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.createStringArrayList(),
                    parcel.createStringArrayList(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else CustomerAddress.CREATOR.createFromParcel(parcel),
                    parcel.readParcelable(Customer::class.java.classLoader),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else OnePassPost.CREATOR.createFromParcel(parcel),
                    parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else CustomerDetailsReward.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    if (parcel.readInt() != 0) RequiredInfoHeader.CREATOR.createFromParcel(parcel) else null,
                    parcel.readString())
        }

        /**
         * Returns an array of nulls of the requested size, which the Parcelable framework fills
         * when it unparcels arrays of Customer.
         */
        override fun newArray(size: Int): Array<Customer?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Customer> = Creator()
    }
}
