/*
 * Wraps a reply for Gson as a boxed status, a message and a Data payload, and makes it Parcelable
 * so the whole reply, payload included, can travel in a Parcel. The Parcel constructor reads
 * status, message and data in the order writeToParcel writes them.
 */
package com.talrolio.fitternity.models.accounts.fitnesstracker;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FitnessTrackerResponse implements Parcelable {

    /**
     * Boxed, so a reply missing status leaves it null; unboxing it then throws.
     */
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private Data data;

    public FitnessTrackerResponse() {
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    protected FitnessTrackerResponse(Parcel in) {
        this.status = (Integer) in.readValue(FitnessTrackerResponse.class.getClassLoader());
        this.message = (String) in.readValue(FitnessTrackerResponse.class.getClassLoader());
        // writeValue stores a Parcelable together with its class name, so readValue rebuilds the
        // payload through Data's own CREATOR; a null data comes back as null.
        this.data = (Data) in.readValue(FitnessTrackerResponse.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(status);
        dest.writeValue(message);
        dest.writeValue(data);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FitnessTrackerResponse> CREATOR = new Creator<FitnessTrackerResponse>() {
        @Override
        public FitnessTrackerResponse createFromParcel(Parcel source) {
            return new FitnessTrackerResponse(source);
        }
        @Override
        public FitnessTrackerResponse[] newArray(int size) {
            return new FitnessTrackerResponse[size];
        }
    };
}
