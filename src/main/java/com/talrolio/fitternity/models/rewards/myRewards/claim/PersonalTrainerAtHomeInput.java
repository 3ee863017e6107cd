package com.talrolio.fitternity.models.rewards.myRewards.claim;

import android.os.Parcel;
import android.os.Parcelable;

public class PersonalTrainerAtHomeInput implements Parcelable {


    public PersonalTrainerAtHomeInput() {
    }

    protected PersonalTrainerAtHomeInput(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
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
