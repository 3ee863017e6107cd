package com.talrolio.fitternity.models.membership;

import android.os.Parcel;
import android.os.Parcelable;

public class MembershipOutputModel implements Parcelable {


    public MembershipOutputModel() {
    }

    protected MembershipOutputModel(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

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
