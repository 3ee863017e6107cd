/*
 * Public-field Gson model for an entry in ParticularDaySchedule.slots. It carries the api8 slot
 * fields plus a passed flag, a status string and three count fields.
 */
package com.talrolio.fitternity.models.rest.api9;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Slot {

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
     * Every field is a boxed type, so passed and the three counts read as null rather than false
     * or 0 when their keys are missing.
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
