/*
 * Public-field Gson model for one weekday schedule. It holds its own list of Slot entries plus a
 * nested Trialschedules object, whose slots use the separate Slot_ type. The lists start empty;
 * the other fields stay null until filled.
 */
package com.talrolio.fitternity.models.rest.api9;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ParticularDaySchedule {

    @SerializedName("_id")
    @Expose
    public Integer Id;
    @SerializedName("finder_id")
    @Expose
    public Integer finderId;
    @SerializedName("weekday")
    @Expose
    public String weekday;
    @SerializedName("name")
    @Expose
    public String name;
    @SerializedName("slots")
    @Expose
    public List<Slot> slots = new ArrayList<Slot>();

    @SerializedName("trialschedules")
    @Expose
    public Trialschedules trialschedules;

}
