package com.talrolio.fitternity.models.notification;

import android.os.Parcel;
import android.os.Parcelable;

public class AbandonedCartNotifBenefitsItem implements Parcelable {


    public AbandonedCartNotifBenefitsItem() {
    }

    protected AbandonedCartNotifBenefitsItem(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AbandonedCartNotifBenefitsItem> CREATOR = new Creator<AbandonedCartNotifBenefitsItem>() {
        @Override
        public AbandonedCartNotifBenefitsItem createFromParcel(Parcel source) {
            return new AbandonedCartNotifBenefitsItem(source);
        }
        @Override
        public AbandonedCartNotifBenefitsItem[] newArray(int size) {
            return new AbandonedCartNotifBenefitsItem[size];
        }
    };
}
