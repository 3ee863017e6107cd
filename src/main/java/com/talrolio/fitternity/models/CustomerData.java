package com.talrolio.fitternity.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CustomerData implements Parcelable {

    @SerializedName("name")
    @Expose
    public String name;
    @SerializedName("email")
    @Expose
    public String email;
    @SerializedName("gender")
    @Expose
    private String gender;

    public CustomerData() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    protected CustomerData(Parcel in) {
        this.name = (String) in.readValue(CustomerData.class.getClassLoader());
        this.email = (String) in.readValue(CustomerData.class.getClassLoader());
        this.gender = (String) in.readValue(CustomerData.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(name);
        dest.writeValue(email);
        dest.writeValue(gender);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CustomerData> CREATOR = new Creator<CustomerData>() {
        @Override
        public CustomerData createFromParcel(Parcel source) {
            return new CustomerData(source);
        }
        @Override
        public CustomerData[] newArray(int size) {
            return new CustomerData[size];
        }
    };
}
