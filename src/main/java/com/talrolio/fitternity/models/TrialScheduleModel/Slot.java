/*
 * Represents one bookable time in a Schedule's slots list, as Gson maps it from JSON. Each time is
 * carried twice, as start_time/end_time and as 24-hour-format strings, all kept as plain text with
 * no parsing, so comparing or sorting slots means the caller must parse one of these pairs.
 */
package com.talrolio.fitternity.models.TrialScheduleModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Slot {

    @SerializedName("start_time")
    @Expose
    private String startTime;
    @SerializedName("end_time")
    @Expose
    private String endTime;
    /**
     * Separate keys from start_time and end_time; the class neither derives one pair from the
     * other nor checks that they agree.
     */
    @SerializedName("start_time_24_hour_format")
    @Expose
    private String startTime24HourFormat;
    @SerializedName("end_time_24_hour_format")
    @Expose
    private String endTime24HourFormat;
    @SerializedName("slot_time")
    @Expose
    private String slotTime;
    /**
     * limit, price and vipTrialAmount are boxed Integers, so each is null rather than 0 when its
     * key is absent; unboxing one straight into an int would then throw NullPointerException.
     */
    @SerializedName("limit")
    @Expose
    private Integer limit;
    @SerializedName("price")
    @Expose
    private Integer price;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("vip_trial_amount")
    @Expose
    private Integer vipTrialAmount;
    /**
     * Boolean, not boolean, so it has three states, with null meaning the JSON had no "passed"
     * key; test it with Boolean.TRUE.equals rather than by unboxing.
     */
    @SerializedName("passed")
    @Expose
    private Boolean passed;

    /**
     * Slot-level counterparts of keys that Schedule also carries; each is filled from the slot's
     * own JSON object, so which one a caller reads decides which value it gets.
     */
    @SerializedName("service_id")
    @Expose
    private Integer serviceId;

    @SerializedName("finder_id")
    @Expose
    private Integer finderId;

    @SerializedName("ratecard_id")
    @Expose
    private Integer ratecardId;

    @SerializedName("service_type")
    @Expose
    private String serviceType;


    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getStartTime24HourFormat() {
        return startTime24HourFormat;
    }

    public void setStartTime24HourFormat(String startTime24HourFormat) {
        this.startTime24HourFormat = startTime24HourFormat;
    }

    public String getEndTime24HourFormat() {
        return endTime24HourFormat;
    }

    public void setEndTime24HourFormat(String endTime24HourFormat) {
        this.endTime24HourFormat = endTime24HourFormat;
    }

    public String getSlotTime() {
        return slotTime;
    }

    public void setSlotTime(String slotTime) {
        this.slotTime = slotTime;
    }

    public Integer getLimit() {
        return limit;
    }

    public void setLimit(Integer limit) {
        this.limit = limit;
    }

    public Integer getPrice() {
        return price;
    }

    public void setPrice(Integer price) {
        this.price = price;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Integer getVipTrialAmount() {
        return vipTrialAmount;
    }

    public void setVipTrialAmount(Integer vipTrialAmount) {
        this.vipTrialAmount = vipTrialAmount;
    }

    public Boolean getPassed() {
        return passed;
    }

    public void setPassed(Boolean passed) {
        this.passed = passed;
    }

    public Integer getServiceId() {
        return serviceId;
    }

    public void setServiceId(Integer serviceId) {
        this.serviceId = serviceId;
    }

    public Integer getFinderId() {
        return finderId;
    }

    public void setFinderId(Integer finderId) {
        this.finderId = finderId;
    }

    public Integer getRatecardId() {
        return ratecardId;
    }

    public void setRatecardId(Integer ratecardId) {
        this.ratecardId = ratecardId;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }
}
