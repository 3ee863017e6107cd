/*
 * A category tag with a name, a header for its offerings and its list of Offering entries. Gson
 * reads it from JSON, and it moves between screens as a Parcelable. The three fields go into the
 * Parcel and come back out in the same order.
 */
package com.talrolio.fitternity.models.CategoryOfferingApiModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CategorytagOffering implements Parcelable {

    /**
     * Public, and also reached through getName and setName; both paths use this one field.
     */
    @SerializedName("name")
    @Expose
    public String name;
    @SerializedName("offering_header")
    @Expose
    private String offeringHeader;
    @SerializedName("offerings")
    @Expose
    private List<Offering> offerings;

    public CategorytagOffering() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOfferingHeader() {
        return offeringHeader;
    }

    public void setOfferingHeader(String offeringHeader) {
        this.offeringHeader = offeringHeader;
    }

    public List<Offering> getOfferings() {
        return offerings;
    }

    public void setOfferings(List<Offering> offerings) {
        this.offerings = offerings;
    }

    /**
     * Reading must keep the order used in writeToParcel: name, then header, then offerings.
     */
    protected CategorytagOffering(Parcel in) {
        this.name = (String) in.readValue(CategorytagOffering.class.getClassLoader());
        this.offeringHeader = (String) in.readValue(CategorytagOffering.class.getClassLoader());
        // readValue rebuilds the list and creates each Offering through its own CREATOR, found
        // with this class's loader. The cast to List<Offering> is unchecked.
        this.offerings = (List<Offering>) in.readValue(CategorytagOffering.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(name);
        dest.writeValue(offeringHeader);
        // writeValue writes each list element as a Parcelable along with its class name, so
        // Offering must stay Parcelable.
        dest.writeValue(offerings);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CategorytagOffering> CREATOR = new Creator<CategorytagOffering>() {
        @Override
        public CategorytagOffering createFromParcel(Parcel source) {
            return new CategorytagOffering(source);
        }
        @Override
        public CategorytagOffering[] newArray(int size) {
            return new CategorytagOffering[size];
        }
    };
}
