/*
 * Holds the request body for a category search. Gson turns each @SerializedName field into a JSON
 * key, and Android can pass the same object between components as a Parcelable. Callers build it
 * with the no-argument constructor and setters, and field initializers give the defaults for keys,
 * with_featured and pass. A Parcel is read back by position, not by name, so writeToParcel and the
 * Parcel constructor must handle the fields in one identical order. The transient keys array only
 * seeds mKeys, and neither Gson nor the parcel stores it.
 */
package com.talrolio.fitternity.models.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;
import java.util.List;

public class CategorySearchInput implements Parcelable {
    /**
     * Default list of response fields to request. Because it is transient, Gson leaves it out of
     * the JSON. It must stay declared above mKeys, because field initializers run top to bottom
     * and mKeys is built from it.
     */
    transient String [] keys = {"id",  "address",  "average_rating",  "business_type",  "categorytags",  "commercial_type",  "contact",  "coverimage",  "distance",  "facilities",  "geolocation",  "location",  "locationtags",  "multiaddress",  "name",  "offer_available",  "offerings",  "photos",  "servicelist",  "slug",  "total_rating_count",  "vendor_type",  "subcategories",  "tractionscore",  "trial_offer",  "membership_offer", "overlayimage",  "trial_header",  "membership_header",  "pps_offer",  "pps_icon",  "pps_offer_subtext",  "total_photos_count",  "flags"};
    @SerializedName("category")
    private String mCategory;

    @SerializedName("keys")
    private List<String> mKeys = Arrays.asList(keys);
    @SerializedName("location")
    private Location mLocation;
    @SerializedName("offset")
    private Offset mOffset;
    @SerializedName("other_filters")
    private List<String> mOtherFilters;
    @SerializedName("regions")
    private List<String> mRegions;
    @SerializedName("sort")
    private Sort mSort;
    @SerializedName("subcategories")
    private List<String> mSubcategories;
    @SerializedName("pass_type")
    private String passType;
    @SerializedName("budget")
    private List<String> budget;
    @SerializedName("campaignid")
    private String campaignId;
    @SerializedName("trial_enable")
    private boolean trialAvailable;
    /**
     * Defaults to true, so with_featured is sent as true unless a caller turns it off.
     * trial_enable and pass default to false.
     */
    @SerializedName("with_featured")
    private boolean withFeatured = true;
    @SerializedName("ppsBudget")
    private List<String> ppsBudget;
    @SerializedName("pass")
    private boolean pass = false;


    @SerializedName("session_type")
    private List<String> sessionTypeList;


    public List<String> getSessionTypeList() {
        return sessionTypeList;
    }

    public void setSessionTypeList(List<String> sessionTypeList) {
        this.sessionTypeList = sessionTypeList;
    }

    public boolean isPass() {
        return pass;
    }

    public void setPass(boolean pass) {
        this.pass = pass;
    }

    public List<String> getPpsBudget() {
        return ppsBudget;
    }

    public void setPpsBudget(List<String> ppsBudget) {
        this.ppsBudget = ppsBudget;
    }

    public boolean isWithFeatured() {
        return withFeatured;
    }

    public void setWithFeatured(boolean withFeatured) {
        this.withFeatured = withFeatured;
    }

    public boolean isTrialAvailable() {
        return trialAvailable;
    }

    public void setTrialAvailable(boolean trialAvailable) {
        this.trialAvailable = trialAvailable;
    }

    public String getCampaignId() {
        return campaignId;
    }

    public void setCampaignId(String campaignId) {
        this.campaignId = campaignId;
    }

    public List<String> getBudget() {
        return budget;
    }

    public void setBudget(List<String> budget) {
        this.budget = budget;
    }

    /**
     * @return The category
     */
    public String getCategory() {
        return mCategory;
    }

    /**
     * @param category The category
     */
    public void setCategory(String category) {
        this.mCategory = category;
    }

    /**
     * @return The keys
     */
    public List<String> getKeys() {
        // When mKeys is null, returns a new view of the default keys instead. This happens after
        // setKeys(null), or after unparcelling where the list was written as null. The other
        // getters return their field as is, null included.
        if(mKeys == null){
            return Arrays.asList(keys);
        }
        return mKeys;
    }

    /**
     * @param keys The keys
     */
    public void setKeys(List<String> keys) {
        this.mKeys = keys;
    }

    /**
     * @return The location
     */
    public Location getLocation() {
        return mLocation;
    }

    /**
     * @param location The location
     */
    public void setLocation(Location location) {
        this.mLocation = location;
    }

    /**
     * @return The offset
     */
    public Offset getOffset() {
        return mOffset;
    }

    /**
     * @param offset The offset
     */
    public void setOffset(Offset offset) {
        this.mOffset = offset;
    }

    /**
     * @return The otherFilters
     */
    public List<String> getOtherFilters() {
        return mOtherFilters;
    }

    /**
     * @param otherFilters The other_filters
     */
    public void setOtherFilters(List<String> otherFilters) {
        this.mOtherFilters = otherFilters;
    }

    /**
     * @return The regions
     */
    public List<String> getRegions() {
        return mRegions;
    }

    /**
     * @param regions The regions
     */
    public void setRegions(List<String> regions) {
        this.mRegions = regions;
    }

    /**
     * @return The sort
     */
    public Sort getSort() {
        return mSort;
    }

    /**
     * @param sort The sort
     */
    public void setSort(Sort sort) {
        this.mSort = sort;
    }

    /**
     * @return The subcategories
     */
    public List<String> getSubcategories() {
        return mSubcategories;
    }


    /**
     * @param subcategories The subcategories
     */
    public void setSubcategories(List<String> subcategories) {
        this.mSubcategories = subcategories;
    }

    /**
     * Field initializers run here, so a new object starts with the default keys, with_featured
     * true and pass false.
     */
    public CategorySearchInput() {

    }

    public String getPassType() {
        return passType;
    }

    public void setPassType(String passType) {
        this.passType = passType;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no content flags to report.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the read order in the Parcel constructor. Adding or moving a field
        // means changing both places at the same spot, or every later field is read into the wrong
        // slot. Booleans go as single bytes, 1 for true and 0 for false.
        dest.writeString(this.mCategory);
        dest.writeStringList(this.mKeys);
        dest.writeParcelable(this.mLocation, flags);
        dest.writeParcelable(this.mOffset, flags);
        dest.writeStringList(this.mOtherFilters);
        dest.writeStringList(this.mRegions);
        dest.writeParcelable(this.mSort, flags);
        dest.writeStringList(this.mSubcategories);
        dest.writeStringList(this.budget);
        dest.writeString(this.campaignId);
        dest.writeByte((byte) (this.trialAvailable ? 1 : 0));
        dest.writeByte((byte) (this.withFeatured ? 1 : 0));
        dest.writeStringList(this.ppsBudget);
        dest.writeByte((byte) (this.pass ? 1 : 0));
        dest.writeString(this.passType);
        dest.writeStringList(this.sessionTypeList);
    }

    /**
     * Reads the fields back by position, in the order writeToParcel wrote them.
     * createStringArrayList returns null for a list written as null, so list getters can return
     * null after a round trip. Location, Offset and Sort are each read with their own class
     * loader.
     */
    protected CategorySearchInput(Parcel in) {
        this.mCategory = in.readString();
        this.mKeys = in.createStringArrayList();
        this.mLocation = in.readParcelable(Location.class.getClassLoader());
        this.mOffset = in.readParcelable(Offset.class.getClassLoader());
        this.mOtherFilters = in.createStringArrayList();
        this.mRegions = in.createStringArrayList();
        this.mSort = in.readParcelable(Sort.class.getClassLoader());
        this.mSubcategories = in.createStringArrayList();
        this.budget = in.createStringArrayList();
        this.campaignId = in.readString();
        // Any non-zero byte reads as true, and writeToParcel only ever writes 1 or 0.
        this.trialAvailable = in.readByte() != 0;
        this.withFeatured = in.readByte() != 0;
        this.ppsBudget = in.createStringArrayList();
        this.pass = in.readByte() != 0;
        this.passType = in.readString();
        this.sessionTypeList = in.createStringArrayList();
    }

    /**
     * Android calls CREATOR to rebuild instances from a Parcel and to allocate typed arrays of
     * them.
     */
    public static final Creator<CategorySearchInput> CREATOR = new Creator<CategorySearchInput>() {
        @Override
        public CategorySearchInput createFromParcel(Parcel source) {
            return new CategorySearchInput(source);
        }

        @Override
        public CategorySearchInput[] newArray(int size) {
            return new CategorySearchInput[size];
        }
    };
}
