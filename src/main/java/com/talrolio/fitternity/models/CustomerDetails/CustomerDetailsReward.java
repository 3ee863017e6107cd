/*
 * Wraps one CustomerDetailsRewardAddress that Gson reads from the "address" key, and carries it
 * through a Parcel as a single tagged value.
 */
package com.talrolio.fitternity.models.CustomerDetails;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CustomerDetailsReward implements Parcelable {

    @SerializedName("address")
    @Expose
    private CustomerDetailsRewardAddress address;

    public CustomerDetailsReward() {
    }

    public CustomerDetailsRewardAddress getAddress() {
        return address;
    }

    public void setAddress(CustomerDetailsRewardAddress address) {
        this.address = address;
    }

    /**
     * readValue finds CustomerDetailsRewardAddress's CREATOR through this class loader; a null
     * written by writeToParcel comes back as null instead of throwing.
     */
    protected CustomerDetailsReward(Parcel in) {
        this.address = (CustomerDetailsRewardAddress) in.readValue(CustomerDetailsReward.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue puts a type tag before the address, which lets the readValue call above
        // handle both a present and an absent address.
        dest.writeValue(address);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CustomerDetailsReward> CREATOR = new Creator<CustomerDetailsReward>() {
        @Override
        public CustomerDetailsReward createFromParcel(Parcel source) {
            return new CustomerDetailsReward(source);
        }
        @Override
        public CustomerDetailsReward[] newArray(int size) {
            return new CustomerDetailsReward[size];
        }
    };
}
