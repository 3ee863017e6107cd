/*
 * Corporate customer data that Gson parses from JSON and that is passed between Android components
 * as a Parcelable. The parcel holds the token, the flagged id and the account list, and Creator
 * must read them back in that same order.
 */
package com.talrolio.fitternity.models.login

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CorporateCustomerData(
    @SerializedName("customerToken")
    var customerToken: String? = null,
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("all_accounts")
    var allAccounts: List<String>? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(customerToken)
        // A 0/1 presence flag precedes the nullable id.
        val currentId = id
        if (currentId == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(currentId)
        }
        writeStringList(allAccounts)
    }

    class Creator : Parcelable.Creator<CorporateCustomerData> {
        /**
         * Each argument reads the parcel in write order. A parcel holding 1 and then 5 restores id
         * 5. A leading 0 gives null and nothing more is read for id.
         */
        override fun createFromParcel(parcel: Parcel) = CorporateCustomerData(
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.createStringArrayList()
        )

        override fun newArray(size: Int) = arrayOfNulls<CorporateCustomerData?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CorporateCustomerData> = Creator()
    }
}
