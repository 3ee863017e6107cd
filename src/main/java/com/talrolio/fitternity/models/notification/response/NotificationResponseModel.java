/*
 * Holds the data of one notification response: trial, customer and venue ids, venue name, address
 * and coordinates, schedule strings, service and price details, follow-up data, a batch list and
 * an activate-screen object. Gson fills each field from the JSON key in its SerializedName. The
 * class is Parcelable, so a parsed response can be handed to another component intact.
 * writeToParcel writes all fields in one fixed order, the Parcel constructor reads them back in
 * that order, and CREATOR is how the platform reaches that constructor.
 */
package com.talrolio.fitternity.models.notification.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.talrolio.fitternity.models.BatchList;
import com.talrolio.fitternity.models.notification.tenminutesbefore.TenMinutesResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class NotificationResponseModel implements Parcelable {

    /**
     * Ids and times are boxed Long or Integer values, so a missing JSON value stays null. They are
     * parcelled through writeValue, which keeps that null.
     */
    @SerializedName("booktrial_id")
    private Long mBooktrialId;
    @SerializedName("customer_id")
    private Long mCustomerId;
    @SerializedName("finder_id")
    private Long mFinderId;
    @SerializedName("finder_name")
    private String mFinderName;
    @SerializedName("label")
    private String mLabel;
    /**
     * Coordinates are kept as strings. Any numeric use needs parsing by the caller, which fails on
     * null or non-numeric text.
     */
    @SerializedName("lat")
    private String mLat;
    @SerializedName("lon")
    private String mLon;
    @SerializedName("max_time")
    private Long mMaxTime;
    @SerializedName("notification_id")
    private String mNotificationId;
    @SerializedName("schedule_for")
    private Long mScheduleFor;
    @SerializedName("start_date")
    private String mStartDate;
    @SerializedName("start_time")
    private String mStartTime;
    @SerializedName("time")
    private String mTime;
    @SerializedName("title")
    private String title;

    @SerializedName("service_id")
    private Integer serviceId;
    @SerializedName("finder_location")
    private String finderLocation;
    @SerializedName("phone")
    private String phone;
    @SerializedName("category_id")
    private String categoryId;
    @SerializedName("finder_type")
    private String finderType;
    @SerializedName("finder_address")
    private String finderAddress;
    @SerializedName("callback_msg")
    private String callbackMessage;
    @SerializedName("duration")
    private String duration;
    /**
     * The field name differs from its JSON key: the value comes from "amount".
     */
    @SerializedName("amount")
    private String price;

    @SerializedName("notification_msg")
    private String notificationMessage;

    @SerializedName("ratecard_id")
    private Long rateCardId;
    @SerializedName("service_name")
    private String serviceName;

    /**
     * Primitive fields default to false and 0 when their key is absent. A missing value therefore
     * reads the same as an explicit false or zero.
     */
    @SerializedName("cancelable")
    private boolean cancelable;
    @SerializedName("followup_date")
    private Long followupDate;

    @SerializedName("remarks")
    private String remarks;
    @SerializedName("fitcash")
    private int fitCash;

    @Expose
    @SerializedName("batches")
    private List<BatchList> batches = new ArrayList<>();


    @Expose
    @SerializedName("type")
    private String type;

    /**
     * Bound to the "activate_screen" key, even though the field and its accessors use another
     * name.
     */
    @Expose
    @SerializedName("activate_screen")
    private TenMinutesResponse tenMinutesBefore;


    public TenMinutesResponse getTenMinutesBefore() {
        return tenMinutesBefore;
    }

    public void setTenMinutesBefore(TenMinutesResponse tenMinutesBefore) {
        this.tenMinutesBefore = tenMinutesBefore;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public List<BatchList> getBatches() {
        // Returns the list held by this object, not a copy, so a caller's changes alter this
        // object.
        return batches;
    }

    public void setBatches(List<BatchList> batches) {
        this.batches = batches;
    }

    public int getFitCash() {
        return fitCash;
    }

    public void setFitCash(int fitCash) {
        this.fitCash = fitCash;
    }

    public Long getFollowupDate() {
        return followupDate;
    }

    public void setFollowupDate(Long followupDate) {
        this.followupDate = followupDate;
    }

    public boolean isCancelable() {
        return cancelable;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public Long getRateCardId() {
        return rateCardId;
    }

    public void setRateCardId(Long rateCardId) {
        this.rateCardId = rateCardId;
    }

    public String getNotificationMessage() {
        return notificationMessage;
    }

    public void setNotificationMessage(String notificationMessage) {
        this.notificationMessage = notificationMessage;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getCallbackMessage() {
        return callbackMessage;
    }

    public void setCallbackMessage(String callbackMessage) {
        this.callbackMessage = callbackMessage;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getFinderType() {
        return finderType;
    }

    public void setFinderType(String finderType) {
        this.finderType = finderType;
    }

    public String getFinderAddress() {
        return finderAddress;
    }

    public void setFinderAddress(String finderAddress) {
        this.finderAddress = finderAddress;
    }

    public Long getBooktrialId() {
        return mBooktrialId;
    }

    public void setBooktrialId(Long booktrialId) {
        mBooktrialId = booktrialId;
    }

    public Long getCustomerId() {
        return mCustomerId;
    }

    public void setCustomerId(Long customerId) {
        mCustomerId = customerId;
    }

    public Long getFinderId() {
        return mFinderId;
    }

    public void setFinderId(Long finderId) {
        mFinderId = finderId;
    }

    public String getFinderName() {
        return mFinderName;
    }

    public void setFinderName(String finderName) {
        mFinderName = finderName;
    }

    public String getLabel() {
        return mLabel;
    }

    public void setLabel(String label) {
        mLabel = label;
    }

    public String getLat() {
        return mLat;
    }

    public void setLat(String lat) {
        mLat = lat;
    }

    public String getLon() {
        return mLon;
    }

    public void setLon(String lon) {
        mLon = lon;
    }

    public Long getMaxTime() {
        return mMaxTime;
    }

    public void setMaxTime(Long maxTime) {
        mMaxTime = maxTime;
    }

    public String getNotificationId() {
        return mNotificationId;
    }

    public void setNotificationId(String notificationId) {
        mNotificationId = notificationId;
    }

    public Long getScheduleFor() {
        return mScheduleFor;
    }

    public void setScheduleFor(Long scheduleFor) {
        mScheduleFor = scheduleFor;
    }

    public String getStartDate() {
        return mStartDate;
    }

    public void setStartDate(String startDate) {
        mStartDate = startDate;
    }

    public String getStartTime() {
        return mStartTime;
    }

    public void setStartTime(String startTime) {
        mStartTime = startTime;
    }

    public String getTime() {
        return mTime;
    }

    public void setTime(String time) {
        mTime = time;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String s) {
        this.title = s;
    }


    public Integer getServiceId() {
        return serviceId;
    }

    public void setServiceId(Integer serviceId) {
        this.serviceId = serviceId;
    }

    public String getFinderLocation() {
        return finderLocation;
    }

    public void setFinderLocation(String finderLocation) {
        this.finderLocation = finderLocation;
    }
    /**
     * No-argument constructor. Gson can use it, which also runs the batches initializer.
     */
    public NotificationResponseModel(){}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The writes below are the parcel layout, 33 values long, and the Parcel constructor reads
        // them in the same order. Adding a field in only one of the two places shifts every later
        // read. For example, a string written after mFinderName but never read would land in
        // mLabel, and mLabel's value would land in mLat.
        dest.writeValue(this.mBooktrialId);
        dest.writeValue(this.mCustomerId);
        dest.writeValue(this.mFinderId);
        dest.writeString(this.mFinderName);
        dest.writeString(this.mLabel);
        dest.writeString(this.mLat);
        dest.writeString(this.mLon);
        dest.writeValue(this.mMaxTime);
        dest.writeString(this.mNotificationId);
        dest.writeValue(this.mScheduleFor);
        dest.writeString(this.mStartDate);
        dest.writeString(this.mStartTime);
        dest.writeString(this.mTime);
        dest.writeString(this.title);
        dest.writeValue(this.serviceId);
        dest.writeString(this.finderLocation);
        dest.writeString(this.phone);
        dest.writeString(this.categoryId);
        dest.writeString(this.finderType);
        dest.writeString(this.finderAddress);
        dest.writeString(this.callbackMessage);
        dest.writeString(this.duration);
        dest.writeString(this.price);
        dest.writeString(this.notificationMessage);
        dest.writeValue(this.rateCardId);
        dest.writeString(this.serviceName);
        // The flag is written as a single byte, 1 for true and 0 for false.
        dest.writeByte(this.cancelable ? (byte) 1 : (byte) 0);
        dest.writeValue(this.followupDate);
        dest.writeString(this.remarks);
        dest.writeInt(this.fitCash);
        // writeTypedList writes the size and then each BatchList through its own writeToParcel. A
        // null list is written as a marker and read back as null, not as an empty list.
        dest.writeTypedList(this.batches);
        dest.writeString(this.type);
        // Writes the nested screen object with its class name, or a null marker when it is unset.
        dest.writeParcelable(this.tenMinutesBefore, flags);
    }

    protected NotificationResponseModel(Parcel in) {
        this.mBooktrialId = (Long) in.readValue(Long.class.getClassLoader());
        this.mCustomerId = (Long) in.readValue(Long.class.getClassLoader());
        this.mFinderId = (Long) in.readValue(Long.class.getClassLoader());
        this.mFinderName = in.readString();
        this.mLabel = in.readString();
        this.mLat = in.readString();
        this.mLon = in.readString();
        this.mMaxTime = (Long) in.readValue(Long.class.getClassLoader());
        this.mNotificationId = in.readString();
        this.mScheduleFor = (Long) in.readValue(Long.class.getClassLoader());
        this.mStartDate = in.readString();
        this.mStartTime = in.readString();
        this.mTime = in.readString();
        this.title = in.readString();
        // serviceId was written as an Integer, so it is cast to Integer here, unlike the Long ids
        // around it.
        this.serviceId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.finderLocation = in.readString();
        this.phone = in.readString();
        this.categoryId = in.readString();
        this.finderType = in.readString();
        this.finderAddress = in.readString();
        this.callbackMessage = in.readString();
        this.duration = in.readString();
        this.price = in.readString();
        this.notificationMessage = in.readString();
        this.rateCardId = (Long) in.readValue(Long.class.getClassLoader());
        this.serviceName = in.readString();
        // Mirrors the byte written for cancelable: any non-zero byte reads as true.
        this.cancelable = in.readByte() != 0;
        this.followupDate = (Long) in.readValue(Long.class.getClassLoader());
        this.remarks = in.readString();
        // fitCash is read with readInt because it was written with writeInt, so it is never null.
        this.fitCash = in.readInt();
        // Rebuilds the list with BatchList.CREATOR, so each element's data must match what
        // BatchList's own writer produced.
        this.batches = in.createTypedArrayList(BatchList.CREATOR);
        this.type = in.readString();
        // Uses TenMinutesResponse's class loader to resolve the class name written by
        // writeParcelable.
        this.tenMinutesBefore = in.readParcelable(TenMinutesResponse.class.getClassLoader());
    }

    /**
     * createFromParcel calls the Parcel constructor, and newArray allocates arrays for bulk reads.
     */
    public static final Creator<NotificationResponseModel> CREATOR = new Creator<NotificationResponseModel>() {
        @Override
        public NotificationResponseModel createFromParcel(Parcel source) {
            return new NotificationResponseModel(source);
        }

        @Override
        public NotificationResponseModel[] newArray(int size) {
            return new NotificationResponseModel[size];
        }
    };
}
