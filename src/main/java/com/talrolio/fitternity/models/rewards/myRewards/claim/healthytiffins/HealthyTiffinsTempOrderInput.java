package com.talrolio.fitternity.models.rewards.myRewards.claim.healthytiffins;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HealthyTiffinsTempOrderInput implements Parcelable {

    @SerializedName("myreward_id")
    @Expose
    private int myrewardId;

    public HealthyTiffinsTempOrderInput() {
    }

    public int getMyrewardId() {
        return myrewardId;
    }

    public void setMyrewardId(int myrewardId) {
        this.myrewardId = myrewardId;
    }

    protected HealthyTiffinsTempOrderInput(Parcel in) {
        this.myrewardId = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(myrewardId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<HealthyTiffinsTempOrderInput> CREATOR = new Creator<HealthyTiffinsTempOrderInput>() {
        @Override
        public HealthyTiffinsTempOrderInput createFromParcel(Parcel source) {
            return new HealthyTiffinsTempOrderInput(source);
        }
        @Override
        public HealthyTiffinsTempOrderInput[] newArray(int size) {
            return new HealthyTiffinsTempOrderInput[size];
        }
    };
}
