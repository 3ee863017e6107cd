package com.talrolio.fitternity.models.fitsquad;

import android.os.Parcel;
import android.os.Parcelable;

public class LoyaltyLandingResponse implements Parcelable {


    public LoyaltyLandingResponse() {
    }

    protected LoyaltyLandingResponse(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LoyaltyLandingResponse> CREATOR = new Creator<LoyaltyLandingResponse>() {
        @Override
        public LoyaltyLandingResponse createFromParcel(Parcel source) {
            return new LoyaltyLandingResponse(source);
        }
        @Override
        public LoyaltyLandingResponse[] newArray(int size) {
            return new LoyaltyLandingResponse[size];
        }
    };
}
