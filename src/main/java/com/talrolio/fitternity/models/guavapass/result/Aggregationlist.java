/*
 * Holds four lists from a search result: workouts as Workout items, and categories, subcategories
 * and location clusters as Subcategory items. It is Parcelable: writeToParcel writes the four
 * lists with writeValue, the Parcel constructor reads them back in the same order, and CREATOR
 * rebuilds the object from a Parcel.
 */
package com.talrolio.fitternity.models.guavapass.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Aggregationlist implements Parcelable {

    @SerializedName("workouts")
    @Expose
    private List<Workout> workouts;
    /**
     * categories, subcategories and locationclusters share the Subcategory type. Their parcel
     * slots differ only by position, so a swapped read would still cast without error.
     */
    @SerializedName("categories")
    @Expose
    private List<Subcategory> categories;
    @SerializedName("subcategories")
    @Expose
    private List<Subcategory> subcategories;
    @SerializedName("locationclusters")
    @Expose
    private List<Subcategory> locationclusters;

    public Aggregationlist() {
    }

    public List<Workout> getWorkouts() {
        return workouts;
    }

    public void setWorkouts(List<Workout> workouts) {
        this.workouts = workouts;
    }

    public List<Subcategory> getCategories() {
        return categories;
    }

    public void setCategories(List<Subcategory> categories) {
        this.categories = categories;
    }

    public List<Subcategory> getSubcategories() {
        return subcategories;
    }

    public void setSubcategories(List<Subcategory> subcategories) {
        this.subcategories = subcategories;
    }

    public List<Subcategory> getLocationclusters() {
        return locationclusters;
    }

    public void setLocationclusters(List<Subcategory> locationclusters) {
        this.locationclusters = locationclusters;
    }

    /**
     * readValue returns an ArrayList for a written List and null for a null one. The casts are
     * unchecked, and the class loader is what lets the element classes be found.
     */
    protected Aggregationlist(Parcel in) {
        this.workouts = (List<Workout>) in.readValue(Aggregationlist.class.getClassLoader());
        this.categories = (List<Subcategory>) in.readValue(Aggregationlist.class.getClassLoader());
        this.subcategories = (List<Subcategory>) in.readValue(Aggregationlist.class.getClassLoader());
        this.locationclusters = (List<Subcategory>) in.readValue(Aggregationlist.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Workout is Serializable rather than Parcelable, so writeValue stores each workout
        // element through Java serialization.
        dest.writeValue(workouts);
        dest.writeValue(categories);
        dest.writeValue(subcategories);
        dest.writeValue(locationclusters);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Aggregationlist> CREATOR = new Creator<Aggregationlist>() {
        @Override
        public Aggregationlist createFromParcel(Parcel source) {
            return new Aggregationlist(source);
        }
        @Override
        public Aggregationlist[] newArray(int size) {
            return new Aggregationlist[size];
        }
    };
}
