/*
 * Holds a Gson-decoded wrapper around a list of MembershipModel orders, passable as a Parcelable.
 * The whole list goes through a single writeValue and readValue pair, which write and later read
 * each element together with its own type marker.
 */
package com.talrolio.fitternity.models.membership;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MembershipOutputModel implements Parcelable {

    /**
     * The JSON key orders maps to this list. It stays null when the key is missing.
     */
    @SerializedName("orders")
    @Expose
    private List<MembershipModel> orders;

    public MembershipOutputModel() {
    }

    public List<MembershipModel> getOrders() {
        return orders;
    }

    public void setOrders(List<MembershipModel> orders) {
        this.orders = orders;
    }

    /**
     * The unchecked cast relies on the slot holding a list written by writeToParcel. A null orders
     * field comes back as null.
     */
    protected MembershipOutputModel(Parcel in) {
        this.orders = (List<MembershipModel>) in.readValue(MembershipOutputModel.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(orders);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The public static CREATOR field is where Android's Parcel looks for the factory by name.
     */
    public static final Creator<MembershipOutputModel> CREATOR = new Creator<MembershipOutputModel>() {
        @Override
        public MembershipOutputModel createFromParcel(Parcel source) {
            return new MembershipOutputModel(source);
        }
        @Override
        public MembershipOutputModel[] newArray(int size) {
            return new MembershipOutputModel[size];
        }
    };
}
