/*
 * Holds one record parsed from JSON by Gson: id, slug, a nested Location____, several string
 * attributes and a list of strings. Gson fills each field by its @SerializedName key. The
 * Parcelable part lets a record be passed between Android components. writeToParcel writes the
 * eleven fields in a fixed order, and the Parcel constructor, reached through CREATOR, reads them
 * back in that same order.
 */
package com.talrolio.fitternity.models.rest;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Object_ implements Parcelable {

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("slug")
    private String slug;

    @Expose
    @SerializedName("location")
    private Location____ location;

    @Expose
    @SerializedName("category")
    private String category;

    @Expose
    @SerializedName("tag")
    private String tag;

    /**
     * The Java name differs from the JSON key "servicecategory". Gson matches on the annotation
     * value, so renaming the field keeps parsing intact, but changing the key breaks it.
     */
    @Expose
    @SerializedName("servicecategory")
    private String serviceCategory;

    @Expose
    @SerializedName("brand")
    private String brand;

    @Expose
    @SerializedName("brand_id")
    private String brandId;

    @Expose
    @SerializedName("outlets")
    private String outlets;

    @Expose
    @SerializedName("infra_type")
    private String infraType;

    /**
     * Filled from the key "other_filkter" exactly as spelled here; the field name plays no part in
     * JSON matching.
     */
    @Expose
    @SerializedName("other_filkter")
    private List<String> otherFilters;

    public List<String> getOtherFilters() {
        return otherFilters;
    }

    public void setOtherFilters(List<String> otherFilters) {
        this.otherFilters = otherFilters;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public Location____ getLocation() {
        return location;
    }

    public void setLocation(Location____ location) {
        this.location = location;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getServiceCategory() {
        return serviceCategory;
    }

    public void setServiceCategory(String serviceCategory) {
        this.serviceCategory = serviceCategory;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getOutlets() {
        return outlets;
    }

    public void setOutlets(String outlets) {
        this.outlets = outlets;
    }

    public String getInfraType() {
        return infraType;
    }

    public void setInfraType(String infraType) {
        this.infraType = infraType;
    }

    /**
     * Zero means the flattened data holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A Parcel carries no field names, so each write must sit at the same position as its matching
     * read in the Parcel constructor. Swapping two writeString calls would silently swap those two
     * values on the reading side.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.slug);
        // Location____ must itself be Parcelable; its class name is written with it so the reader
        // can rebuild it.
        dest.writeParcelable(this.location, flags);
        dest.writeString(this.category);
        dest.writeString(this.tag);
        dest.writeString(this.serviceCategory);
        dest.writeString(this.brand);
        dest.writeString(this.brandId);
        dest.writeString(this.outlets);
        dest.writeString(this.infraType);
        // A null list is written as a length of -1 and comes back as null. Otherwise it comes back
        // as an ArrayList, whatever List type was stored.
        dest.writeStringList(this.otherFilters);
    }

    /**
     * Every field starts null until Gson or a setter fills it.
     */
    public Object_() {
    }

    protected Object_(Parcel in) {
        this.id = in.readString();
        this.slug = in.readString();
        // The class loader of Location____ lets the Parcel find and create the nested type.
        this.location = in.readParcelable(Location____.class.getClassLoader());
        this.category = in.readString();
        this.tag = in.readString();
        this.serviceCategory = in.readString();
        this.brand = in.readString();
        this.brandId = in.readString();
        this.outlets = in.readString();
        this.infraType = in.readString();
        this.otherFilters = in.createStringArrayList();
    }

    /**
     * Android looks up this public static field named CREATOR to rebuild instances from a Parcel.
     * newArray lets the framework allocate typed arrays.
     */
    public static final Parcelable.Creator<Object_> CREATOR = new Parcelable.Creator<Object_>() {
        @Override
        public Object_ createFromParcel(Parcel source) {
            return new Object_(source);
        }

        @Override
        public Object_[] newArray(int size) {
            return new Object_[size];
        }
    };
}
