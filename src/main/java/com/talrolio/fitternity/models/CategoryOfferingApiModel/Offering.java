/*
 * One offering of a category tag, holding only a name, filled by Gson and kept in the offerings
 * list of CategorytagOffering. It is Parcelable so that list can be written into a Parcel element
 * by element.
 */
package com.talrolio.fitternity.models.CategoryOfferingApiModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Offering implements Parcelable {

    @SerializedName("name")
    @Expose
    public String name;

    public Offering() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Reads the single value that writeToParcel wrote; a null name comes back as null.
     */
    protected Offering(Parcel in) {
        this.name = (String) in.readValue(Offering.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Offering> CREATOR = new Creator<Offering>() {
        @Override
        public Offering createFromParcel(Parcel source) {
            return new Offering(source);
        }
        @Override
        public Offering[] newArray(int size) {
            return new Offering[size];
        }
    };
}
