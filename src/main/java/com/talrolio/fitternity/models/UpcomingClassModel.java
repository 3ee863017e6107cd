/*
 * Carries one class slot as a Serializable record whose annotated fields Gson fills from JSON keys
 * such as _id, start_time and totalbookcnt. The all-arguments constructor and the accessors store
 * and return values as given, with no checks or conversions. The date field has no annotation, so
 * a Gson instance built to require @Expose leaves it to the constructor or setDate.
 */
package com.talrolio.fitternity.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape; adding,
 * removing or retyping a field makes previously serialized instances fail to deserialize with
 * InvalidClassException.
 */
public class UpcomingClassModel implements Serializable {

    @SerializedName("_id")
    @Expose
    private Integer Id;
    @SerializedName("finder_id")
    @Expose
    private Integer finderId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("weekday")
    @Expose
    private String weekday;
    @SerializedName("start_time")
    @Expose
    private String startTime;
    @SerializedName("start_time_24_hour_format")
    @Expose
    private String startTime24HourFormat;
    @SerializedName("end_time")
    @Expose
    private String endTime;
    @SerializedName("end_time_24_hour_format")
    @Expose
    private String endTime24HourFormat;
    @SerializedName("slot_time")
    @Expose
    private String slotTime;
    @SerializedName("limit")
    @Expose
    private Integer limit;
    @SerializedName("price")
    @Expose
    private Integer price;
    @SerializedName("totalbookcnt")
    @Expose
    private Integer totalbookcnt;
    @SerializedName("goingcnt")
    @Expose
    private Integer goingcnt;
    @SerializedName("cancelcnt")
    @Expose
    private Integer cancelcnt;
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Boxed Boolean, so it is null when the passed key is missing; unboxing it in a condition
     * without a null check throws NullPointerException.
     */
    @SerializedName("passed")
    @Expose
    private Boolean passed;
    /**
     * Primitive int, unlike the boxed counters, so a missing ratecard_id key leaves 0 rather than
     * null, and an absent id reads the same as an id of zero.
     */
    @SerializedName("ratecard_id")
    @Expose
    private int ratecardId;

    public int getRatecardId() {
        return ratecardId;
    }

    public void setRatecardId(int ratecardId) {
        this.ratecardId = ratecardId;
    }

    /**
     * Not annotated: a default Gson instance still maps it to a date key, but with
     * excludeFieldsWithoutExposeAnnotation it is skipped and only the constructor or setDate fills
     * it.
     */
    private String date;

    /**
     * Purely positional, with many adjacent String parameters (startTime, startTime24HourFormat,
     * endTime, endTime24HourFormat, slotTime), so swapping two arguments at a call site still
     * compiles; every field, date included, is assigned exactly as passed, nulls included.
     */
    public UpcomingClassModel(Integer id, Integer finderId, String name, String weekday, String startTime, String startTime24HourFormat, String endTime, String endTime24HourFormat, String slotTime, Integer limit, Integer price, Integer totalbookcnt, Integer goingcnt, Integer cancelcnt, String status, Boolean passed, int ratecardId, String date) {
        Id = id;
        this.finderId = finderId;
        this.name = name;
        this.weekday = weekday;
        this.startTime = startTime;
        this.startTime24HourFormat = startTime24HourFormat;
        this.endTime = endTime;
        this.endTime24HourFormat = endTime24HourFormat;
        this.slotTime = slotTime;
        this.limit = limit;
        this.price = price;
        this.totalbookcnt = totalbookcnt;
        this.goingcnt = goingcnt;
        this.cancelcnt = cancelcnt;
        this.status = status;
        this.passed = passed;
        this.ratecardId = ratecardId;
        this.date = date;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public Integer getId() {
        return Id;
    }

    public void setId(Integer id) {
        Id = id;
    }

    public Integer getFinderId() {
        return finderId;
    }

    public void setFinderId(Integer finderId) {
        this.finderId = finderId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getWeekday() {
        return weekday;
    }

    public void setWeekday(String weekday) {
        this.weekday = weekday;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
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

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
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

    public Integer getTotalbookcnt() {
        return totalbookcnt;
    }

    public void setTotalbookcnt(Integer totalbookcnt) {
        this.totalbookcnt = totalbookcnt;
    }

    public Integer getGoingcnt() {
        return goingcnt;
    }

    public void setGoingcnt(Integer goingcnt) {
        this.goingcnt = goingcnt;
    }

    public Integer getCancelcnt() {
        return cancelcnt;
    }

    public void setCancelcnt(Integer cancelcnt) {
        this.cancelcnt = cancelcnt;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Boolean getPassed() {
        return passed;
    }

    public void setPassed(Boolean passed) {
        this.passed = passed;
    }
}
