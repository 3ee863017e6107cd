/*
 * A field and value pair that Gson reads from the keys field and value, and that also travels
 * through a Parcel.
 */
package com.talrolio.fitternity.models.success;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Detail implements Parcelable {

    @SerializedName("field")
    @Expose
    private String field;
    @SerializedName("value")
    @Expose
    private String value;

    public Detail() {
    }

    public String getField() {
        return field;
    }

    public void setField(String field) {
        this.field = field;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Reads field, then value, in the same order writeToParcel writes them; either comes back null
     * if it was written as null. Swapping the order on only one side would put each string in the
     * other's place.
     */
    protected Detail(Parcel in) {
        this.field = (String) in.readValue(Detail.class.getClassLoader());
        this.value = (String) in.readValue(Detail.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(field);
        dest.writeValue(value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Detail> CREATOR = new Creator<Detail>() {
        @Override
        public Detail createFromParcel(Parcel source) {
            return new Detail(source);
        }
        @Override
        public Detail[] newArray(int size) {
            return new Detail[size];
        }
    };
}
