/*
 * Maps one service from JSON through Gson, including its rate cards, extra info items, batches and
 * a non-validity object. It moves between Android components as a Parcel or by Java serialization.
 * The getters and setters only read and write the fields. The Parcel constructor and writeToParcel
 * must handle the sixteen fields in the same order because Parcel values carry no names, and
 * CREATOR is how Android rebuilds the object through that constructor.
 */
package com.talrolio.fitternity.models.vendor;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Service implements Parcelable, Serializable {

    @SerializedName("ratecard")
    @Expose
    private List<Ratecard> ratecard;
    @SerializedName("extra_info_url")
    @Expose
    private String extraInfoUrl;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("extra_info")
    @Expose
    private List<ExtraInfo> extraInfo;
    /**
     * The JSON key is _id. The boxed Integer stays null when the key is absent, whereas a
     * primitive int would read as 0.
     */
    @SerializedName("_id")
    @Expose
    private Integer id;
    @SerializedName("service_name")
    @Expose
    private String serviceName;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("post_name")
    @Expose
    private String postName;
    @SerializedName("batches")
    @Expose
    private List<com.talrolio.fitternity.models.BatchList> batches;
    @SerializedName("non_validity")
    @Expose
    private NonValidity nonValidity;
    @SerializedName("trial_status")
    @Expose
    private String trialStatus;
    @SerializedName("membership_status")
    @Expose
    private String membershipStatus;
    /**
     * Dates stay in the string form the JSON gives; this class does no parsing.
     */
    @SerializedName("min_date")
    @Expose
    private String minDate;
    @SerializedName("max_date")
    @Expose
    private String maxDate;
    /**
     * Boxed like id, so a value that is absent stays null through both Gson and the Parcel.
     */
    @SerializedName("finder_id")
    @Expose
    private Integer finderId;
    @SerializedName("image")
    @Expose
    private String image;

    /**
     * No-argument constructor for Gson and other reflective creation; every field starts null.
     */
    public Service() {
    }

    /**
     * Returns the stored list itself, so changes made by the caller show up in this object and in
     * any later Parcel write.
     */
    public List<Ratecard> getRatecard() {
        return ratecard;
    }

    public void setRatecard(List<Ratecard> ratecard) {
        this.ratecard = ratecard;
    }

    public String getExtraInfoUrl() {
        return extraInfoUrl;
    }

    public void setExtraInfoUrl(String extraInfoUrl) {
        this.extraInfoUrl = extraInfoUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<ExtraInfo> getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(List<ExtraInfo> extraInfo) {
        this.extraInfo = extraInfo;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPostName() {
        return postName;
    }

    public void setPostName(String postName) {
        this.postName = postName;
    }

    public List<com.talrolio.fitternity.models.BatchList> getBatches() {
        return batches;
    }

    public void setBatches(List<com.talrolio.fitternity.models.BatchList> batches) {
        this.batches = batches;
    }

    public NonValidity getNonValidity() {
        return nonValidity;
    }

    public void setNonValidity(NonValidity nonValidity) {
        this.nonValidity = nonValidity;
    }

    public String getTrialStatus() {
        return trialStatus;
    }

    public void setTrialStatus(String trialStatus) {
        this.trialStatus = trialStatus;
    }

    public String getMembershipStatus() {
        return membershipStatus;
    }

    public void setMembershipStatus(String membershipStatus) {
        this.membershipStatus = membershipStatus;
    }

    public String getMinDate() {
        return minDate;
    }

    public void setMinDate(String minDate) {
        this.minDate = minDate;
    }

    public String getMaxDate() {
        return maxDate;
    }

    public void setMaxDate(String maxDate) {
        this.maxDate = maxDate;
    }

    public Integer getFinderId() {
        return finderId;
    }

    public void setFinderId(Integer finderId) {
        this.finderId = finderId;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * Reads the sixteen values in exactly the order writeToParcel wrote them. Moving or adding a
     * field on one side but not the other shifts every later value and breaks a cast. Lists come
     * back as ArrayList instances whose elements are rebuilt from their own Parcel tags using this
     * class's loader.
     */
    protected Service(Parcel in) {
        this.ratecard = (List<Ratecard>) in.readValue(Service.class.getClassLoader());
        this.extraInfoUrl = (String) in.readValue(Service.class.getClassLoader());
        this.title = (String) in.readValue(Service.class.getClassLoader());
        this.extraInfo = (List<ExtraInfo>) in.readValue(Service.class.getClassLoader());
        // readValue returns null for a value that was written as null, so the Integer cast keeps a
        // missing id missing.
        this.id = (Integer) in.readValue(Service.class.getClassLoader());
        this.serviceName = (String) in.readValue(Service.class.getClassLoader());
        this.type = (String) in.readValue(Service.class.getClassLoader());
        this.postName = (String) in.readValue(Service.class.getClassLoader());
        this.batches = (List<com.talrolio.fitternity.models.BatchList>) in.readValue(Service.class.getClassLoader());
        this.nonValidity = (NonValidity) in.readValue(Service.class.getClassLoader());
        this.trialStatus = (String) in.readValue(Service.class.getClassLoader());
        this.membershipStatus = (String) in.readValue(Service.class.getClassLoader());
        this.minDate = (String) in.readValue(Service.class.getClassLoader());
        this.maxDate = (String) in.readValue(Service.class.getClassLoader());
        this.finderId = (Integer) in.readValue(Service.class.getClassLoader());
        this.image = (String) in.readValue(Service.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(ratecard);
        dest.writeValue(extraInfoUrl);
        dest.writeValue(title);
        dest.writeValue(extraInfo);
        dest.writeValue(id);
        dest.writeValue(serviceName);
        dest.writeValue(type);
        dest.writeValue(postName);
        dest.writeValue(batches);
        dest.writeValue(nonValidity);
        dest.writeValue(trialStatus);
        dest.writeValue(membershipStatus);
        dest.writeValue(minDate);
        dest.writeValue(maxDate);
        dest.writeValue(finderId);
        dest.writeValue(image);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this field by the name CREATOR when it unparcels a Service, so renaming it
     * breaks reading.
     */
    public static final Creator<Service> CREATOR = new Creator<Service>() {
        @Override
        public Service createFromParcel(Parcel source) {
            return new Service(source);
        }
        @Override
        public Service[] newArray(int size) {
            return new Service[size];
        }
    };
}
