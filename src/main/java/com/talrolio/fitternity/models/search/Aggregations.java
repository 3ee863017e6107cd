/*
 * Models a JSON object made of several lists (of Budget, String, Locationcluster, Locationtag and
 * Trialday) and several single filter objects. Gson binds each field to its key through
 * @SerializedName, and getters and setters expose the fields directly. The class is also
 * Parcelable: writeToParcel and the Parcel constructor pass the fields in one shared order, and
 * CREATOR rebuilds an instance through that constructor.
 */
package com.talrolio.fitternity.models.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Aggregations implements Parcelable {

    /**
     * No list here has an initializer, so each one is null when its key is absent. A null list is
     * written to the parcel as a size of -1 and read back as null.
     */
    @SerializedName("budget")
    private List<Budget> mBudget;

    public List<Budget> getPpsBudget() {
        return ppsBudget;
    }

    public void setPpsBudget(List<Budget> ppsBudget) {
        this.ppsBudget = ppsBudget;
    }

    /**
     * ppsBudget, budget and session_type all decode into Budget, so any change to Budget's fields
     * or parcel format affects all three lists.
     */
    @SerializedName("ppsBudget")
    private List<Budget> ppsBudget;
    @SerializedName("categories")
    private List<String> mCategories;
    @SerializedName("filters")
    private List<String> mFilters;
    @SerializedName("locationcluster")
    private List<Locationcluster> mLocationcluster;
    @SerializedName("locationtags")
    private List<Locationtag> mLocationtags;
    @SerializedName("subcategories")
    private List<String> mSubcategories;
    @SerializedName("trialdays")
    private List<Trialday> mTrialdays;
    @SerializedName("trial_filter")
    private TrialFilter trialFilter;
    @SerializedName("offer_filter")
    private OfferFilter offerFilter;

    public List<Budget> getSessionTypeList() {
        return sessionTypeList;
    }

    public void setSessionTypeList(List<Budget> sessionTypeList) {
        this.sessionTypeList = sessionTypeList;
    }

    /**
     * sessionTypeList is declared away from the other lists, but its place in the parcel sits
     * between offerFilter and covidFilters on both sides.
     */
    @SerializedName("session_type")
    private List<Budget> sessionTypeList;

    public AssuredFilter getCovidFilters() {
        return covidFilters;
    }

    public void setCovidFilters(AssuredFilter covidFilters) {
        this.covidFilters = covidFilters;
    }

    /**
     * covid_filters, onepass_filter, assured_filter and flash_offer_filter are four separate JSON
     * keys that all decode into AssuredFilter.
     */
    @SerializedName("covid_filters")
    private AssuredFilter covidFilters;

    public AssuredFilter getOnePassFilters() {
        return onePassFilters;
    }

    public void setOnePassFilters(AssuredFilter onePassFilters) {
        this.onePassFilters = onePassFilters;
    }

    @SerializedName("onepass_filter")
    private AssuredFilter onePassFilters;

    public AssuredFilter getAssuredFilter() {
        return assuredFilter;
    }

    public void setAssuredFilter(AssuredFilter assuredFilter) {
        this.assuredFilter = assuredFilter;
    }

    @SerializedName("assured_filter")
    private AssuredFilter assuredFilter;

    public AssuredFilter getFlashOfferFilter() {
        return flashOfferFilter;
    }

    public void setFlashOfferFilter(AssuredFilter flashOfferFilter) {
        this.flashOfferFilter = flashOfferFilter;
    }

    @SerializedName("flash_offer_filter")
    private AssuredFilter flashOfferFilter;

    public OfferFilter getOfferFilter() {
        return offerFilter;
    }

    public void setOfferFilter(OfferFilter offerFilter) {
        this.offerFilter = offerFilter;
    }

    public TrialFilter getTrialFilter() {
        return trialFilter;
    }

    public void setTrialFilter(TrialFilter trialFilter) {
        this.trialFilter = trialFilter;
    }

    public List<Budget> getBudget() {
        return mBudget;
    }

    public void setBudget(List<Budget> budget) {
        mBudget = budget;
    }

    public List<String> getCategories() {
        return mCategories;
    }

    public void setCategories(List<String> categories) {
        mCategories = categories;
    }

    public List<String> getFilters() {
        return mFilters;
    }

    public void setFilters(List<String> filters) {
        mFilters = filters;
    }

    public List<Locationcluster> getLocationcluster() {
        return mLocationcluster;
    }

    public void setLocationcluster(List<Locationcluster> locationcluster) {
        mLocationcluster = locationcluster;
    }

    public List<Locationtag> getLocationtags() {
        return mLocationtags;
    }

    public void setLocationtags(List<Locationtag> locationtags) {
        mLocationtags = locationtags;
    }

    public List<String> getSubcategories() {
        return mSubcategories;
    }

    public void setSubcategories(List<String> subcategories) {
        mSubcategories = subcategories;
    }

    public List<Trialday> getTrialdays() {
        return mTrialdays;
    }

    public void setTrialdays(List<Trialday> trialdays) {
        mTrialdays = trialdays;
    }

    public Aggregations() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Every write here has a matching read at the same position in Aggregations(Parcel). A field
     * added on one side must be added at the same position on the other, or each later field is
     * read from the wrong bytes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // writeTypedList writes the size, or -1 for null, and then each Budget through that
        // Budget's own writeToParcel.
        dest.writeTypedList(mBudget);
        dest.writeTypedList(ppsBudget);
        dest.writeStringList(this.mCategories);
        dest.writeStringList(this.mFilters);
        dest.writeTypedList(this.mLocationcluster);
        dest.writeTypedList(this.mLocationtags);
        dest.writeStringList(this.mSubcategories);
        dest.writeTypedList(this.mTrialdays);
        // writeParcelable records the object's class name before its contents, so a null filter is
        // written as null and readParcelable can recreate the concrete class.
        dest.writeParcelable(this.trialFilter, flags);
        dest.writeParcelable(this.offerFilter, flags);
        dest.writeTypedList(this.sessionTypeList);
        dest.writeParcelable(this.covidFilters, flags);
        dest.writeParcelable(this.onePassFilters, flags);
        dest.writeParcelable(this.assuredFilter, flags);
    }

    /**
     * Reads in exactly the writeToParcel order. Lists come back through createTypedArrayList or
     * createStringArrayList, which return null for a list written as null, and single filters come
     * back through readParcelable.
     */
    protected Aggregations(Parcel in) {
        this.mBudget = in.createTypedArrayList(Budget.CREATOR);
        this.ppsBudget = in.createTypedArrayList(Budget.CREATOR);
        this.mCategories = in.createStringArrayList();
        this.mFilters = in.createStringArrayList();
        this.mLocationcluster = in.createTypedArrayList(Locationcluster.CREATOR);
        this.mLocationtags = in.createTypedArrayList(Locationtag.CREATOR);
        this.mSubcategories = in.createStringArrayList();
        this.mTrialdays = in.createTypedArrayList(Trialday.CREATOR);
        this.trialFilter = in.readParcelable(TrialFilter.class.getClassLoader());
        this.offerFilter = in.readParcelable(OfferFilter.class.getClassLoader());
        this.sessionTypeList = in.createTypedArrayList(Budget.CREATOR);
        this.covidFilters = in.readParcelable(CovidFilters.class.getClassLoader());
        this.onePassFilters = in.readParcelable(CovidFilters.class.getClassLoader());
        this.assuredFilter = in.readParcelable(AssuredFilter.class.getClassLoader());
    }

    /**
     * Android uses this creator to rebuild Aggregations from a parcel, which in turn rebuilds the
     * nested lists and filters.
     */
    public static final Creator<Aggregations> CREATOR = new Creator<Aggregations>() {
        @Override
        public Aggregations createFromParcel(Parcel source) {
            return new Aggregations(source);
        }

        @Override
        public Aggregations[] newArray(int size) {
            return new Aggregations[size];
        }
    };
}
