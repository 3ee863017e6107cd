package com.talrolio.fitternity.models.notification;

import android.os.Parcel;
import android.os.Parcelable;

public class AbandonedCartNotifCouponDetails implements Parcelable {


    public AbandonedCartNotifCouponDetails() {
    }

    protected AbandonedCartNotifCouponDetails(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AbandonedCartNotifCouponDetails> CREATOR = new Creator<AbandonedCartNotifCouponDetails>() {
        @Override
        public AbandonedCartNotifCouponDetails createFromParcel(Parcel source) {
            return new AbandonedCartNotifCouponDetails(source);
        }
        @Override
        public AbandonedCartNotifCouponDetails[] newArray(int size) {
            return new AbandonedCartNotifCouponDetails[size];
        }
    };
}
