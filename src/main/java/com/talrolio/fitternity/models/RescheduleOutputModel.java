/*
 * Holds the message of a reschedule answer. Gson reads it from JSON, and it moves between Android
 * components as a Parcelable that carries that single value.
 */
package com.talrolio.fitternity.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RescheduleOutputModel implements Parcelable {

    @SerializedName("message")
    @Expose
    private String message;

    public RescheduleOutputModel() {
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Reads back the one value writeToParcel wrote. A null message is written with a null marker
     * and comes back as null.
     */
    protected RescheduleOutputModel(Parcel in) {
        this.message = (String) in.readValue(RescheduleOutputModel.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(message);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must keep the public static name CREATOR, because Android looks it up by reflection when
     * unparceling this class.
     */
    public static final Creator<RescheduleOutputModel> CREATOR = new Creator<RescheduleOutputModel>() {
        @Override
        public RescheduleOutputModel createFromParcel(Parcel source) {
            return new RescheduleOutputModel(source);
        }
        @Override
        public RescheduleOutputModel[] newArray(int size) {
            return new RescheduleOutputModel[size];
        }
    };
}
