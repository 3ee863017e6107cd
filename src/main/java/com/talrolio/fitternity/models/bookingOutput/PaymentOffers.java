/*
 * Holds one string bound from the JSON key amazon_pay and carries it across Parcels as a single
 * string slot. writeToParcel and the Parcel constructor each touch only that slot, and a null
 * value survives the round trip.
 */
package com.talrolio.fitternity.models.bookingOutput;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PaymentOffers implements Parcelable {

    @SerializedName("amazon_pay")
    private String amazonPay;

    public String getAmazonPay() {
        return amazonPay;
    }

    public void setAmazonPay(String amazonPay) {
        this.amazonPay = amazonPay;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.amazonPay);
    }

    public PaymentOffers() {
    }

    protected PaymentOffers(Parcel in) {
        this.amazonPay = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this static CREATOR by name when rebuilding a PaymentOffers from a Parcel.
     */
    public static final Parcelable.Creator<PaymentOffers> CREATOR = new Parcelable.Creator<PaymentOffers>() {
        @Override
        public PaymentOffers createFromParcel(Parcel source) {
            return new PaymentOffers(source);
        }

        @Override
        public PaymentOffers[] newArray(int size) {
            return new PaymentOffers[size];
        }
    };
}
