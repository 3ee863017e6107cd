/*
 * Holds one time slot that Gson maps to and from JSON. Each field is bound to its snake_case key
 * by @SerializedName and marked with @Expose, so Gson keeps it even when set to skip unannotated
 * fields. The class has no logic: values pass through the getters and setters unchanged. Every
 * field is a String or a boxed Integer, so each stays null until it is set or filled from JSON.
 */
package com.talrolio.fitternity.models.rest.api8;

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
     * Unlike the sibling Slot_ model, the two 24-hour values here are typed Integer, so Gson must
     * find a whole number. A value such as "7:30" cannot be read into this field, and the whole
     * parse fails.
     */
    @SerializedName("start_time_24_hour_format")
    @Expose
    private Integer startTime24HourFormat;
    @SerializedName("end_time_24_hour_format")
    @Expose
    private Integer endTime24HourFormat;
    @SerializedName("slot_time")
    @Expose
    private String slotTime;
    /**
     * limit and price are boxed Integer rather than int. A missing key leaves null, and a caller
     * that unboxes them without a null check gets a NullPointerException.
     */
    @SerializedName("limit")
    @Expose
    private Integer limit;
    @SerializedName("price")
    @Expose
    private Integer price;

    /**
     * 
     * @return
     *     The startTime
     */
    public String getStartTime() {
        return startTime;
    }

    /**
     * 
     * @param startTime
     *     The start_time
     */
    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    /**
     * 
     * @return
     *     The endTime
     */
    public String getEndTime() {
        return endTime;
    }

    /**
     * 
     * @param endTime
     *     The end_time
     */
    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    /**
     * 
     * @return
     *     The startTime24HourFormat
     */
    public Integer getStartTime24HourFormat() {
        // Returns null, not 0, when start_time_24_hour_format was absent from the JSON.
        return startTime24HourFormat;
    }

    /**
     * 
     * @param startTime24HourFormat
     *     The start_time_24_hour_format
     */
    public void setStartTime24HourFormat(Integer startTime24HourFormat) {
        this.startTime24HourFormat = startTime24HourFormat;
    }

    /**
     * 
     * @return
     *     The endTime24HourFormat
     */
    public Integer getEndTime24HourFormat() {
        return endTime24HourFormat;
    }

    /**
     * 
     * @param endTime24HourFormat
     *     The end_time_24_hour_format
     */
    public void setEndTime24HourFormat(Integer endTime24HourFormat) {
        this.endTime24HourFormat = endTime24HourFormat;
    }

    /**
     * 
     * @return
     *     The slotTime
     */
    public String getSlotTime() {
        return slotTime;
    }

    /**
     * 
     * @param slotTime
     *     The slot_time
     */
    public void setSlotTime(String slotTime) {
        this.slotTime = slotTime;
    }

    /**
     * 
     * @return
     *     The limit
     */
    public Integer getLimit() {
        return limit;
    }

    /**
     * 
     * @param limit
     *     The limit
     */
    public void setLimit(Integer limit) {
        this.limit = limit;
    }

    /**
     * 
     * @return
     *     The price
     */
    public Integer getPrice() {
        return price;
    }

    /**
     * 
     * @param price
     *     The price
     */
    public void setPrice(Integer price) {
        this.price = price;
    }

}
