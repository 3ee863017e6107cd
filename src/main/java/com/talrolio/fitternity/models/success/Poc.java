/*
 * Holds a name and a number, both strings that Gson reads from the keys "name" and "number", and
 * passes them as a Parcelable in that order.
 */
package com.talrolio.fitternity.models.success;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Poc implements Parcelable {

    @SerializedName("name")
    private String mName;
    /**
     * Kept as a String, so any formatting characters in a JSON string value, such as spaces or a
     * leading plus sign, stay exactly as given.
     */
    @SerializedName("number")
    private String mNumber;

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getNumber() {
        return mNumber;
    }

    public void setNumber(String number) {
        mNumber = number;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mName);
        dest.writeString(this.mNumber);
    }

    public Poc() {
    }

    /**
     * Reads name and then number, matching writeToParcel. Since both are strings, a swapped order
     * would go unnoticed at runtime.
     */
    protected Poc(Parcel in) {
        this.mName = in.readString();
        this.mNumber = in.readString();
    }

    public static final Parcelable.Creator<Poc> CREATOR = new Parcelable.Creator<Poc>() {
        @Override
        public Poc createFromParcel(Parcel source) {
            return new Poc(source);
        }

        @Override
        public Poc[] newArray(int size) {
            return new Poc[size];
        }
    };
}
