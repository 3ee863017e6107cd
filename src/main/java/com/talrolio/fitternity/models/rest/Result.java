/*
 * Holds one search result that Gson reads from the keys object_type, object and keyword, and lets
 * it travel between Android components as a Parcelable. writeToParcel writes the three values in a
 * fixed order, and the Parcel constructor, reached through CREATOR, reads them back in that same
 * order.
 */
package com.talrolio.fitternity.models.rest;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result implements Parcelable {

    @SerializedName("object_type")
    @Expose
    private String objectType;
    @SerializedName("object")
    @Expose
    private Object_ object;
    @SerializedName("keyword")
    @Expose
    private String keyword;

    public Result() {
    }

    public String getObjectType() {
        return objectType;
    }

    public void setObjectType(String objectType) {
        this.objectType = objectType;
    }

    public Object_ getObject() {
        return object;
    }

    public void setObject(Object_ object) {
        this.object = object;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * The reads must follow writeToParcel's order exactly: swapping objectType and keyword would
     * silently swap the two strings, and moving object out of the middle slot would make a cast
     * fail with ClassCastException.
     */
    protected Result(Parcel in) {
        this.objectType = (String) in.readValue(Result.class.getClassLoader());
        this.object = (Object_) in.readValue(Result.class.getClassLoader());
        this.keyword = (String) in.readValue(Result.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(objectType);
        dest.writeValue(object);
        dest.writeValue(keyword);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Result> CREATOR = new Creator<Result>() {
        @Override
        public Result createFromParcel(Parcel source) {
            return new Result(source);
        }
        @Override
        public Result[] newArray(int size) {
            return new Result[size];
        }
    };
}
