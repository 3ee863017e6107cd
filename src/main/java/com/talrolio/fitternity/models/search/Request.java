/*
 * Represents a search query: a category, a location, a paging offset, a sort order and several
 * filter lists, set by callers, turned into JSON by Gson and passed between Android screens as a
 * Parcelable. writeToParcel and the Parcel constructor must visit the ten fields in one matching
 * order. The nested Location, Offset and Sort objects are parceled through their own Parcelable
 * code, and the category objects go as a typed list read back with CategoryObject.CREATOR.
 */
package com.talrolio.fitternity.models.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Request implements Parcelable {

    @SerializedName("category")
    private String mCategory;
    @SerializedName("category_object")
    private List<CategoryObject> mCategoryObject;
    @SerializedName("location")
    private Location mLocation;
    @SerializedName("offset")
    private Offset mOffset;
    @SerializedName("other_filters")
    private List<String> mOtherFilters;
    @SerializedName("sort")
    private Sort mSort;

    @SerializedName("trial_available")
    private boolean trialAvailable;
    @SerializedName("ppsBudget")
    private List<String> ppsBudget;
    @SerializedName("budget")
    private List<String> budget;
    @SerializedName("session_type")
    private List<String> sessionTypeList;

    public List<String> getSessionTypeList() {
        return sessionTypeList;
    }

    public void setSessionTypeList(List<String> sessionTypeList) {
        this.sessionTypeList = sessionTypeList;
    }

    public List<String> getBudget() {
        return budget;
    }

    public void setBudget(List<String> budget) {
        this.budget = budget;
    }

    public List<String> getPpsBudget() {
        return ppsBudget;
    }

    public void setPpsBudget(List<String> ppsBudget) {
        this.ppsBudget = ppsBudget;
    }

    public boolean isTrialAvailable() {
        return trialAvailable;
    }

    public void setTrialAvailable(boolean trialAvailable) {
        this.trialAvailable = trialAvailable;
    }

    /**
     * 
     * @return
     *     The category
     */
    public String getCategory() {
        return mCategory;
    }

    /**
     * 
     * @param category
     *     The category
     */
    public void setCategory(String category) {
        mCategory = category;
    }

    /**
     * 
     * @return
     *     The categoryObject
     */
    public List<CategoryObject> getCategoryObject() {
        return mCategoryObject;
    }

    /**
     * 
     * @param categoryObject
     *     The category_object
     */
    public void setCategoryObject(List<CategoryObject> categoryObject) {
        mCategoryObject = categoryObject;
    }

    /**
     * 
     * @return
     *     The location
     */
    public Location getLocation() {
        return mLocation;
    }

    /**
     * 
     * @param location
     *     The location
     */
    public void setLocation(Location location) {
        mLocation = location;
    }

    /**
     * 
     * @return
     *     The offset
     */
    public Offset getOffset() {
        return mOffset;
    }

    /**
     * 
     * @param offset
     *     The offset
     */
    public void setOffset(Offset offset) {
        mOffset = offset;
    }

    /**
     * 
     * @return
     *     The otherFilters
     */
    public List<String> getOtherFilters() {
        return mOtherFilters;
    }

    /**
     * 
     * @param otherFilters
     *     The other_filters
     */
    public void setOtherFilters(List<String> otherFilters) {
        mOtherFilters = otherFilters;
    }

    /**
     * 
     * @return
     *     The sort
     */
    public Sort getSort() {
        return mSort;
    }

    /**
     * 
     * @param sort
     *     The sort
     */
    public void setSort(Sort sort) {
        mSort = sort;
    }

    public static final Creator<Request> CREATOR = new Creator<Request>() {
        @Override
        public Request createFromParcel(Parcel source) {
            return new Request(source);
        }

        @Override
        public Request[] newArray(int size) {
            return new Request[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mCategory);
        // writeTypedList writes elements without their class names, so reading them back needs
        // CategoryObject.CREATOR; a null list is written as -1 and read back as null.
        dest.writeTypedList(this.mCategoryObject);
        // writeParcelable stores the class name, so readParcelable can rebuild each nested object
        // with the given class loader; null is allowed for each.
        dest.writeParcelable(this.mLocation, flags);
        dest.writeParcelable(this.mOffset, flags);
        dest.writeStringList(this.mOtherFilters);
        dest.writeParcelable(this.mSort, flags);
        // The flag is stored as one byte, 1 for true and 0 for false.
        dest.writeByte(this.trialAvailable ? (byte) 1 : (byte) 0);
        dest.writeStringList(this.ppsBudget);
        dest.writeStringList(this.budget);
        dest.writeStringList(this.sessionTypeList);
    }

    public Request() {
    }

    protected Request(Parcel in) {
        this.mCategory = in.readString();
        // createTypedArrayList builds a new list with the CREATOR, or returns null when a null
        // list was written.
        this.mCategoryObject = in.createTypedArrayList(CategoryObject.CREATOR);
        this.mLocation = in.readParcelable(Location.class.getClassLoader());
        this.mOffset = in.readParcelable(Offset.class.getClassLoader());
        this.mOtherFilters = in.createStringArrayList();
        this.mSort = in.readParcelable(Sort.class.getClassLoader());
        // Any nonzero byte reads as true, which matches the 1 written for true.
        this.trialAvailable = in.readByte() != 0;
        // The three filter lists are read in the same order they were written; all are string
        // lists, so a swap would not fail but would mix up the filters.
        this.ppsBudget = in.createStringArrayList();
        this.budget = in.createStringArrayList();
        this.sessionTypeList = in.createStringArrayList();
    }

}
