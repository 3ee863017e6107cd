/*
 * Has the same fields and JSON keys as Slot in this package, field for field. This type is the
 * element of Trialschedules.slots while Slot fills ParticularDaySchedule.slots, so the two can
 * change independently.
 */
package com.talrolio.fitternity.models.rest.api9;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Slot_ {

    @SerializedName("start_time")
    @Expose
    public String startTime;
    @SerializedName("end_time")
    @Expose
    public String endTime;
    @SerializedName("start_time_24_hour_format")
    @Expose
    public String startTime24HourFormat;
    @SerializedName("end_time_24_hour_format")
    @Expose
    public String endTime24HourFormat;
    @SerializedName("slot_time")
    @Expose
    public String slotTime;
    @SerializedName("limit")
    @Expose
    public Integer limit;
    @SerializedName("price")
    @Expose
    public Integer price;
    /**
     * A field added to only one of the two slot types is read only for that list; Gson silently
     * ignores the key for the other.
     */
    @SerializedName("passed")
    @Expose
    public Boolean passed;
    @SerializedName("status")
    @Expose
    public String status;
    @SerializedName("goingcnt")
    @Expose
    public Integer goingcnt;
    @SerializedName("cancelcnt")
    @Expose
    public Integer cancelcnt;
    @SerializedName("totalbookcnt")
    @Expose
    public Integer totalbookcnt;

}
