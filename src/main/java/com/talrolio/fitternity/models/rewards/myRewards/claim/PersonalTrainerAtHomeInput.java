package com.talrolio.fitternity.models.rewards.myRewards.claim;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PersonalTrainerAtHomeInput implements Parcelable {

    @SerializedName("reward_id")
    @Expose
    private String rewardId;
    @SerializedName("capture_type")
    @Expose
    private String captureType;

    public PersonalTrainerAtHomeInput() {
    }

    public String getRewardId() {
        return rewardId;
    }

    public void setRewardId(String rewardId) {
        this.rewardId = rewardId;
    }

    public String getCaptureType() {
        return captureType;
    }

    public void setCaptureType(String captureType) {
        this.captureType = captureType;
    }

    protected PersonalTrainerAtHomeInput(Parcel in) {
        this.rewardId = (String) in.readValue(PersonalTrainerAtHomeInput.class.getClassLoader());
        this.captureType = (String) in.readValue(PersonalTrainerAtHomeInput.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(rewardId);
        dest.writeValue(captureType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PersonalTrainerAtHomeInput> CREATOR = new Creator<PersonalTrainerAtHomeInput>() {
        @Override
        public PersonalTrainerAtHomeInput createFromParcel(Parcel source) {
            return new PersonalTrainerAtHomeInput(source);
        }
        @Override
        public PersonalTrainerAtHomeInput[] newArray(int size) {
            return new PersonalTrainerAtHomeInput[size];
        }
    };
}
