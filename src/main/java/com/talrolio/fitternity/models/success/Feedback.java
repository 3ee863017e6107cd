/*
 * Holds a list of reason strings and an integer threshold that Gson reads from JSON, and
 * implements Parcelable by writing the list first and the threshold second.
 */
package com.talrolio.fitternity.models.success;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Feedback implements Parcelable {

    @SerializedName("reason")
    private List<String> mReason;
    /**
     * A boxed Integer, so a missing "threshold_value" stays null and writeValue carries that null
     * across a parcel. Callers must check for null before unboxing.
     */
    @SerializedName("threshold_value")
    private Integer mThresholdValue;

    public List<String> getReason() {
        return mReason;
    }

    public void setReason(List<String> reason) {
        mReason = reason;
    }

    public Integer getThresholdValue() {
        return mThresholdValue;
    }

    public void setThresholdValue(Integer thresholdValue) {
        mThresholdValue = thresholdValue;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeStringList records the list length, or -1 for a null list, before the strings.
     * createStringArrayList in the constructor turns that back into a new ArrayList or null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(this.mReason);
        dest.writeValue(this.mThresholdValue);
    }

    public Feedback() {
    }

    protected Feedback(Parcel in) {
        this.mReason = in.createStringArrayList();
        this.mThresholdValue = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Parcelable.Creator<Feedback> CREATOR = new Parcelable.Creator<Feedback>() {
        @Override
        public Feedback createFromParcel(Parcel source) {
            return new Feedback(source);
        }

        @Override
        public Feedback[] newArray(int size) {
            return new Feedback[size];
        }
    };
}
