/*
 * Holds a customer's phone, name and email as strings that Gson maps to snake_case keys, and makes
 * them Parcelable. The Parcel constructor reads phone, name and email in the order writeToParcel
 * writes them.
 */
package com.talrolio.fitternity.models.booking;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentModel implements Parcelable {

    @SerializedName("customer_phone")
    @Expose
    private String customer_phone;
    @SerializedName("customer_name")
    @Expose
    private String customer_name;
    @SerializedName("customer_email")
    @Expose
    private String customer_email;

    /**
     * Callers and Gson start from this empty instance; every field stays null until a setter or
     * parsing fills it.
     */
    public PaymentModel() {
    }

    public String getCustomer_phone() {
        return customer_phone;
    }

    public void setCustomer_phone(String customer_phone) {
        this.customer_phone = customer_phone;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public String getCustomer_email() {
        return customer_email;
    }

    public void setCustomer_email(String customer_email) {
        this.customer_email = customer_email;
    }

    /**
     * readValue returns what writeValue stored, including null, so an unset email comes back as
     * null. Reordering these reads without the same change in writeToParcel would swap strings
     * without any error, since all three are String.
     */
    protected PaymentModel(Parcel in) {
        this.customer_phone = (String) in.readValue(PaymentModel.class.getClassLoader());
        this.customer_name = (String) in.readValue(PaymentModel.class.getClassLoader());
        this.customer_email = (String) in.readValue(PaymentModel.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(customer_phone);
        dest.writeValue(customer_name);
        dest.writeValue(customer_email);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android reaches this field by the name CREATOR; newArray only allocates a null-filled array.
     */
    public static final Creator<PaymentModel> CREATOR = new Creator<PaymentModel>() {
        @Override
        public PaymentModel createFromParcel(Parcel source) {
            return new PaymentModel(source);
        }
        @Override
        public PaymentModel[] newArray(int size) {
            return new PaymentModel[size];
        }
    };
}
