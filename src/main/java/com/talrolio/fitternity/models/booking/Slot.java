/*
 * Maps one slot object of a JSON response onto Java fields through Gson. Each field's
 * SerializedName gives the JSON key it binds to, and the getters and setters expose the values
 * unchanged. Start and end times arrive as strings, each in two forms (a plain one and a
 * 24-hour-format one), with no parsing or checking done here. The counts, limit and price are ints
 * and passed is a boolean, so a key missing from the JSON leaves them at 0 or false.
 */
package com.talrolio.fitternity.models.booking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Slot {

    /**
     * Expose only matters for Gson instances built to exclude unannotated fields. With a default
     * Gson it has no effect, and SerializedName alone controls the mapping.
     */
    @SerializedName("start_time")
    @Expose
    private String startTime;
    /**
     * Stored independently of startTime; nothing here keeps the two start forms consistent with
     * each other.
     */
    @SerializedName("start_time_24_hour_format")
    @Expose
    private String startTime24HourFormat;
    @SerializedName("end_time")
    @Expose
    private String endTime;
    /**
     * Like the start pair, this end form is not derived from endTime and can disagree with it if
     * the JSON does.
     */
    @SerializedName("end_time_24_hour_format")
    @Expose
    private String endTime24HourFormat;
    @SerializedName("slot_time")
    @Expose
    private String slotTime;
    /**
     * A JSON null or missing key leaves this at 0, because Gson skips null values for primitive
     * fields. A non-numeric string makes Gson throw while parsing the whole response.
     */
    @SerializedName("limit")
    @Expose
    private int limit;
    @SerializedName("price")
    @Expose
    private int price;
    /**
     * The JSON key has no separators, so the Java name follows it directly instead of camel case.
     */
    @SerializedName("totalbookcnt")
    @Expose
    private int totalbookcnt;
    @SerializedName("goingcnt")
    @Expose
    private int goingcnt;
    /**
     * Kept as a raw string; no values are checked or mapped to constants here.
     */
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Primitive boolean, so an absent or null JSON value becomes false instead of null.
     */
    @SerializedName("passed")
    @Expose
    private boolean passed;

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
    public int getLimit() {
        return limit;
    }

    /**
     * 
     * @param limit
     *     The limit
     */
    public void setLimit(int limit) {
        this.limit = limit;
    }

    /**
     * 
     * @return
     *     The price
     */
    public int getPrice() {
        return price;
    }

    /**
     * 
     * @param price
     *     The price
     */
    public void setPrice(int price) {
        this.price = price;
    }

    /**
     * 
     * @return
     *     The totalbookcnt
     */
    public int getTotalbookcnt() {
        return totalbookcnt;
    }

    /**
     * 
     * @param totalbookcnt
     *     The totalbookcnt
     */
    public void setTotalbookcnt(int totalbookcnt) {
        this.totalbookcnt = totalbookcnt;
    }

    /**
     * 
     * @return
     *     The goingcnt
     */
    public int getGoingcnt() {
        return goingcnt;
    }

    /**
     * 
     * @param goingcnt
     *     The goingcnt
     */
    public void setGoingcnt(int goingcnt) {
        this.goingcnt = goingcnt;
    }

    /**
     * 
     * @return
     *     The status
     */
    public String getStatus() {
        return status;
    }

    /**
     * 
     * @param status
     *     The status
     */
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * 
     * @return
     *     The passed
     */
    public boolean isPassed() {
        return passed;
    }

    /**
     * 
     * @param passed
     *     The passed
     */
    public void setPassed(boolean passed) {
        this.passed = passed;
    }

}
