/*
 * Holds step data: a start_time and an end_time, the list of ActivityData intervals, and a city
 * and a locality. Gson serializes each field under those keys.
 */
package com.talrolio.fitternity.models.fitnessTracker;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FitnessTrackerData {

    @SerializedName("end_time")
    @Expose
    private long endTime;
    @SerializedName("activity_data")
    @Expose
    private List<ActivityData> activityData;
    @SerializedName("start_time")
    @Expose
    private Long startTime;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("locality")
    @Expose
    private String locality;

    /**
     * Used by Gson when parsing. Every field stays at its default until set.
     */
    public FitnessTrackerData() {
    }

    public FitnessTrackerData(long endTime, List<ActivityData> activityData, Long startTime, String city, String locality) {
        this.endTime = endTime;
        this.activityData = activityData;
        this.startTime = startTime;
        this.city = city;
        this.locality = locality;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public List<ActivityData> getActivityData() {
        return activityData;
    }

    public void setActivityData(List<ActivityData> activityData) {
        this.activityData = activityData;
    }

    public Long getStartTime() {
        return startTime;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getLocality() {
        return locality;
    }

    public void setLocality(String locality) {
        this.locality = locality;
    }
}
