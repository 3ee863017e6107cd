/*
 * Top-level object a trial schedule response is mapped into by Gson: the schedules list holds
 * Schedule objects, each with its own list of Slot objects, and the other fields describe the day
 * the response covers.
 */
package com.talrolio.fitternity.models.TrialScheduleModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TrialSessionsScheduleOutput {

    /**
     * Null, not empty, when the JSON lacks "schedules"; getSchedules hands back this same list.
     */
    @SerializedName("schedules")
    @Expose
    private List<Schedule> schedules = null;
    @SerializedName("weekday")
    @Expose
    private String weekday;
    @SerializedName("available_date")
    @Expose
    private String availableDate;
    /**
     * Read as its own value from the JSON; nothing here ties it to the size of schedules.
     */
    @SerializedName("count")
    @Expose
    private Integer count;
    @SerializedName("text")
    @Expose
    private String text;


    @SerializedName("finder_id")
    @Expose
    private Integer finderId;

    /**
     * todaysDate and requestedDate stay as raw strings in whatever format the JSON uses; no date
     * parsing happens here.
     */
    @SerializedName("todays_date")
    @Expose
    private String todaysDate;

    @SerializedName("requested_date")
    @Expose
    private String requestedDate;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Integer getFinderId() {
        return finderId;
    }

    public void setFinderId(Integer finderId) {
        this.finderId = finderId;
    }

    public List<Schedule> getSchedules() {
        return schedules;
    }

    public void setSchedules(List<Schedule> schedules) {
        this.schedules = schedules;
    }

    public String getWeekday() {
        return weekday;
    }

    public void setWeekday(String weekday) {
        this.weekday = weekday;
    }

    public String getAvailableDate() {
        return availableDate;
    }

    public void setAvailableDate(String availableDate) {
        this.availableDate = availableDate;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public String getTodaysDate() {
        return todaysDate;
    }

    public void setTodaysDate(String todaysDate) {
        this.todaysDate = todaysDate;
    }

    public String getRequestedDate() {
        return requestedDate;
    }

    public void setRequestedDate(String requestedDate) {
        this.requestedDate = requestedDate;
    }
}
