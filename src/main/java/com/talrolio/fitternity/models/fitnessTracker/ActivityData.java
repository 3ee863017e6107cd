/*
 * Holds a step count for one time span and is serialized by Gson under start_time, end_time and
 * steps. Values are set only through the constructor, since the class has no setters.
 * FitnessTrackerData carries a list of these.
 */
package com.talrolio.fitternity.models.fitnessTracker;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The steps of one interval read from Google Fit; both times are epoch seconds.
 */
public class ActivityData {

    @SerializedName("start_time")
    @Expose
    private long startTime;
    @SerializedName("end_time")
    @Expose
    private long endTime;
    @SerializedName("steps")
    @Expose
    private int steps;

    public ActivityData(long startTime, long endTime, int steps) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.steps = steps;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getSteps() {
        return steps;
    }
}
