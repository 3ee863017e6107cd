/*
 * Has the same JSON slot shape and keys as Slot in this package, but the two 24-hour fields are
 * typed String instead of Integer. Gson therefore accepts either a quoted or a bare value and
 * keeps it as text. The fields are declared in a different order, which does not matter because
 * Gson matches them by key name, not by position.
 */
package com.talrolio.fitternity.models.rest.api8;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Slot_ {

    @SerializedName("start_time")
    @Expose
    private String startTime;
    /**
     * Kept as text, so any comparison or sorting of slots by this value must parse it first.
     * Compared as strings, "9" sorts after "14".
     */
    @SerializedName("start_time_24_hour_format")
    @Expose
    private String startTime24HourFormat;
    @SerializedName("end_time")
    @Expose
    private String endTime;
    @SerializedName("slot_time")
    @Expose
    private String slotTime;
    @SerializedName("end_time_24_hour_format")
    @Expose
    private String endTime24HourFormat;
    /**
     * limit and price stay Integer in both slot models. Being boxed, they are null when the key is
     * absent, so check them before unboxing.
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
     *     The startTime24HourFormat
     */
    public String getStartTime24HourFormat() {
        // Returns the raw string exactly as received. Nothing here trims it or converts it to a
        // number, so two slots with equal times written differently compare as different strings.
        return startTime24HourFormat;
    }

    /**
     * 
     * @param startTime24HourFormat
     *     The start_time_24_hour_format
     */
    public void setStartTime24HourFormat(String startTime24HourFormat) {
        this.startTime24HourFormat = startTime24HourFormat;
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
     *     The endTime24HourFormat
     */
    public String getEndTime24HourFormat() {
        return endTime24HourFormat;
    }

    /**
     * 
     * @param endTime24HourFormat
     *     The end_time_24_hour_format
     */
    public void setEndTime24HourFormat(String endTime24HourFormat) {
        this.endTime24HourFormat = endTime24HourFormat;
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
