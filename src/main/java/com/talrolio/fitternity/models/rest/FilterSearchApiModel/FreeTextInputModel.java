/*
 * Request for the free-text search, sent as JSON by Gson and also passed between Android
 * components as a Parcelable. The Parcel constructor reads the eight fields back in exactly the
 * order writeToParcel writes them, from location through key. Adding, removing or reordering a
 * field therefore means changing both methods together; otherwise every later value is cast to the
 * wrong type.
 */
package com.talrolio.fitternity.models.rest.FilterSearchApiModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FreeTextInputModel implements Parcelable {

    @SerializedName("location")
    @Expose
    private String location;
    /**
     * A primitive int, so it is always sent, as 0 when never set, whereas the boxed lat and lon
     * are left out of Gson's default output while they are null.
     */
    @SerializedName("from")
    @Expose
    private int from;
    @SerializedName("lat")
    @Expose
    private Double lat;
    @SerializedName("lon")
    @Expose
    private Double lon;
    @SerializedName("category")
    @Expose
    private List<String> category;
    @SerializedName("regions")
    @Expose
    private List<String> regions;
    @SerializedName("brand_ids")
    @Expose
    private List<Integer> brandIds;
    @SerializedName("key")
    @Expose
    private String key;

    public FreeTextInputModel() {
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public Double getLat() {
        return lat;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public Double getLon() {
        return lon;
    }

    public void setLon(Double lon) {
        this.lon = lon;
    }

    public List<String> getCategory() {
        return category;
    }

    public void setCategory(List<String> category) {
        this.category = category;
    }

    public List<String> getRegions() {
        return regions;
    }

    public void setRegions(List<String> regions) {
        this.regions = regions;
    }

    public List<Integer> getBrandIds() {
        return brandIds;
    }

    public void setBrandIds(List<Integer> brandIds) {
        this.brandIds = brandIds;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    protected FreeTextInputModel(Parcel in) {
        this.location = (String) in.readValue(FreeTextInputModel.class.getClassLoader());
        // writeValue boxed from as an Integer; the cast unboxes it again, and this cannot hit null
        // because an int was written.
        this.from = (Integer) in.readValue(Integer.class.getClassLoader());
        this.lat = (Double) in.readValue(FreeTextInputModel.class.getClassLoader());
        this.lon = (Double) in.readValue(FreeTextInputModel.class.getClassLoader());
        // Unchecked cast: the Parcel returns whatever list was written, and nothing checks element
        // types at runtime, so a wrong element type only fails later, where an element is used.
        this.category = (List<String>) in.readValue(FreeTextInputModel.class.getClassLoader());
        this.regions = (List<String>) in.readValue(FreeTextInputModel.class.getClassLoader());
        this.brandIds = (List<Integer>) in.readValue(FreeTextInputModel.class.getClassLoader());
        this.key = (String) in.readValue(FreeTextInputModel.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(location);
        // Every field goes through writeValue, so nulls and boxed values share one path; the
        // elements of each list must be types that Parcel.writeValue accepts.
        dest.writeValue(from);
        dest.writeValue(lat);
        dest.writeValue(lon);
        dest.writeValue(category);
        dest.writeValue(regions);
        dest.writeValue(brandIds);
        dest.writeValue(key);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FreeTextInputModel> CREATOR = new Creator<FreeTextInputModel>() {
        @Override
        public FreeTextInputModel createFromParcel(Parcel source) {
            return new FreeTextInputModel(source);
        }
        @Override
        public FreeTextInputModel[] newArray(int size) {
            return new FreeTextInputModel[size];
        }
    };
}
