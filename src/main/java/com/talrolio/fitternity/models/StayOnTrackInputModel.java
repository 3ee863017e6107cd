/*
 * Maps a weekdays list and three strings to and from the JSON keys weekdays, session_time,
 * wake_up_by and wake_up_time through Gson, with plain accessors and no logic.
 */
package com.talrolio.fitternity.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class StayOnTrackInputModel {

    @SerializedName("weekdays")
    @Expose
    private List<Weekday> weekdays = new ArrayList<Weekday>();
    @SerializedName("session_time")
    @Expose
    private String sessionTime;
    @SerializedName("wake_up_by")
    @Expose
    private String wakeUpBy;
    @SerializedName("wake_up_time")
    @Expose
    private String wakeUpTime;

    public List<Weekday> getWeekdays() {
        return weekdays;
    }

    public void setWeekdays(List<Weekday> weekdays) {
        this.weekdays = weekdays;
    }

    public String getSessionTime() {
        return sessionTime;
    }

    public void setSessionTime(String sessionTime) {
        this.sessionTime = sessionTime;
    }

    public String getWakeUpBy() {
        return wakeUpBy;
    }

    public void setWakeUpBy(String wakeUpBy) {
        this.wakeUpBy = wakeUpBy;
    }

    public String getWakeUpTime() {
        return wakeUpTime;
    }

    public void setWakeUpTime(String wakeUpTime) {
        this.wakeUpTime = wakeUpTime;
    }
}
