/*
 * Holds four customer activity counts mapped from JSON by Gson's SerializedName; the Java fields
 * are camelCase while the keys are snake_case.
 */
package com.talrolio.fitternity.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CustomerTransactionDataModel {

    /**
     * Expose only has an effect when the Gson instance is built with
     * excludeFieldsWithoutExposeAnnotation; otherwise every field is handled anyway.
     */
    @SerializedName("free_vip_trials_count")
    @Expose
    private Integer freeVipTrialsCount;
    /**
     * Counts use boxed Integer, so a key absent from the JSON leaves the field null rather than 0,
     * and unboxing it into an int would throw a NullPointerException.
     */
    @SerializedName("trials_count")
    @Expose
    private Integer trialsCount;
    @SerializedName("memberships_count")
    @Expose
    private Integer membershipsCount;
    @SerializedName("workout_sessions_count")
    @Expose
    private Integer workoutSessionsCount;

    /**
     * @return The freeVipTrialsCount
     */
    public Integer getFreeVipTrialsCount() {
        return freeVipTrialsCount;
    }

    /**
     * @param freeVipTrialsCount The free_vip_trials_count
     */
    public void setFreeVipTrialsCount(Integer freeVipTrialsCount) {
        this.freeVipTrialsCount = freeVipTrialsCount;
    }

    /**
     * @return The trialsCount
     */
    public Integer getTrialsCount() {
        return trialsCount;
    }

    /**
     * @param trialsCount The trials_count
     */
    public void setTrialsCount(Integer trialsCount) {
        this.trialsCount = trialsCount;
    }

    /**
     * @return The membershipsCount
     */
    public Integer getMembershipsCount() {
        return membershipsCount;
    }

    /**
     * @param membershipsCount The memberships_count
     */
    public void setMembershipsCount(Integer membershipsCount) {
        this.membershipsCount = membershipsCount;
    }

    /**
     * @return The workoutSessionsCount
     */
    public Integer getWorkoutSessionsCount() {
        // May return null; compare with null before doing arithmetic.
        return workoutSessionsCount;
    }

    /**
     * @param workoutSessionsCount The workout_sessions_count
     */
    public void setWorkoutSessionsCount(Integer workoutSessionsCount) {
        this.workoutSessionsCount = workoutSessionsCount;
    }
}
