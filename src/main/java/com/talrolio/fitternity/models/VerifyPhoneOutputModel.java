/*
 * Holds a phone verification reply parsed by Gson (an Integer status, a message and a temp_id
 * string) and lets Android carry it in a Parcel. writeToParcel and the Parcel constructor must
 * handle the fields in the same order, status then message then tempId, because a Parcel is read
 * back in sequence.
 */
package com.talrolio.fitternity.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VerifyPhoneOutputModel implements Parcelable {

    /**
     * Boxed Integer, so a reply without a status key leaves it null rather than 0; unboxing it
     * into an int would then throw.
     */
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("temp_id")
    @Expose
    private String tempId;

    public VerifyPhoneOutputModel() {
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

    public String getTempId() {
        return tempId;
    }

    public void setTempId(String tempId) {
        this.tempId = tempId;
    }

    /**
     * Each readValue reads the type tag that writeValue stored before the value, so a null field
     * comes back as null; a new field must be added at the same position here and in
     * writeToParcel.
     */
    protected VerifyPhoneOutputModel(Parcel in) {
        this.status = (Integer) in.readValue(VerifyPhoneOutputModel.class.getClassLoader());
        this.message = (String) in.readValue(VerifyPhoneOutputModel.class.getClassLoader());
        this.tempId = (String) in.readValue(VerifyPhoneOutputModel.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(status);
        dest.writeValue(message);
        dest.writeValue(tempId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild instances and arrays, so
     * it must stay public, static, final and keep this name.
     */
    public static final Creator<VerifyPhoneOutputModel> CREATOR = new Creator<VerifyPhoneOutputModel>() {
        @Override
        public VerifyPhoneOutputModel createFromParcel(Parcel source) {
            return new VerifyPhoneOutputModel(source);
        }
        @Override
        public VerifyPhoneOutputModel[] newArray(int size) {
            return new VerifyPhoneOutputModel[size];
        }
    };
}
