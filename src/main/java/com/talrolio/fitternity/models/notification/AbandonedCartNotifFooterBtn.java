package com.talrolio.fitternity.models.notification;

import android.os.Parcel;
import android.os.Parcelable;

public class AbandonedCartNotifFooterBtn implements Parcelable {


    public AbandonedCartNotifFooterBtn() {
    }

    protected AbandonedCartNotifFooterBtn(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AbandonedCartNotifFooterBtn> CREATOR = new Creator<AbandonedCartNotifFooterBtn>() {
        @Override
        public AbandonedCartNotifFooterBtn createFromParcel(Parcel source) {
            return new AbandonedCartNotifFooterBtn(source);
        }
        @Override
        public AbandonedCartNotifFooterBtn[] newArray(int size) {
            return new AbandonedCartNotifFooterBtn[size];
        }
    };
}
