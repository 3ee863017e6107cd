package com.talrolio.fitternity.models.fitsquad;

import android.os.Parcel;
import android.os.Parcelable;

public class ClaimVoucherResponse implements Parcelable {


    public ClaimVoucherResponse() {
    }

    protected ClaimVoucherResponse(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ClaimVoucherResponse> CREATOR = new Creator<ClaimVoucherResponse>() {
        @Override
        public ClaimVoucherResponse createFromParcel(Parcel source) {
            return new ClaimVoucherResponse(source);
        }
        @Override
        public ClaimVoucherResponse[] newArray(int size) {
            return new ClaimVoucherResponse[size];
        }
    };
}
