/*
 * Holds a Gson-decoded pair of strings, info and activity, with plain accessors, and can be passed
 * between Android components as a Parcelable. The parcel holds info first and activity second, and
 * the protected Parcel constructor reads them back in that order for CREATOR to use.
 */
package com.talrolio.fitternity.models.membership;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Action implements Parcelable {

    @SerializedName("info")
    @Expose
    private String info;
    @SerializedName("activity")
    @Expose
    private String activity;

    /**
     * The empty public constructor lets Gson and callers create an instance before the setters
     * fill it.
     */
    public Action() {
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getActivity() {
        return activity;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    /**
     * Reads info and then activity, the same order that writeToParcel uses. Both are strings, so a
     * swap would go unnoticed.
     */
    protected Action(Parcel in) {
        this.info = (String) in.readValue(Action.class.getClassLoader());
        this.activity = (String) in.readValue(Action.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(info);
        dest.writeValue(activity);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Action> CREATOR = new Creator<Action>() {
        @Override
        public Action createFromParcel(Parcel source) {
            return new Action(source);
        }
        @Override
        public Action[] newArray(int size) {
            return new Action[size];
        }
    };
}
