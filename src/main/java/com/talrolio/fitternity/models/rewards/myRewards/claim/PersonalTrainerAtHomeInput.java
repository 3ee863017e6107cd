package com.talrolio.fitternity.models.rewards.myRewards.claim;

import com.talrolio.fitternity.models.rewards.myRewards.claim.healthytiffins.Address;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A claim of a personal trainer at home, filled in step by step: who, where, what workout,
 * which instructor, on which days and at what times.
 */
public class PersonalTrainerAtHomeInput {

    @SerializedName("myreward_id")
    @Expose
    private String rewardId;
    @SerializedName("capture_type")
    @Expose
    private String captureType;
    @SerializedName("customer_name")
    @Expose
    private String customerName;
    @SerializedName("customer_phone")
    @Expose
    private String customerPhone;
    @SerializedName("customer_email")
    @Expose
    private String customerEmail;
    @SerializedName("customer_address")
    @Expose
    private Address customerAddress;
    @SerializedName("workout_type")
    @Expose
    private String workoutType;
    @SerializedName("workout_goals")
    @Expose
    private String workoutGoals;
    @SerializedName("instructor_type")
    @Expose
    private String instructorType;
    @SerializedName("workout_days")
    @Expose
    private String workoutDays;
    @SerializedName("workout_timings")
    @Expose
    private String workoutTimings;

    public String getRewardId() {
        return rewardId;
    }

    public void setRewardId(String rewardId) {
        this.rewardId = rewardId;
    }

    public void setCaptureType(String captureType) {
        this.captureType = captureType;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

    public String getCustomerEmail() {
        return customerEmail;
    }

    public void setCustomerEmail(String customerEmail) {
        this.customerEmail = customerEmail;
    }

    public Address getCustomerAddress() {
        return customerAddress;
    }

    public void setCustomerAddress(Address customerAddress) {
        this.customerAddress = customerAddress;
    }

    public String getWorkoutType() {
        return workoutType;
    }

    public void setWorkoutType(String workoutType) {
        this.workoutType = workoutType;
    }

    public String getWorkoutGoals() {
        return workoutGoals;
    }

    public void setWorkoutGoals(String workoutGoals) {
        this.workoutGoals = workoutGoals;
    }

    public String getInstructorType() {
        return instructorType;
    }

    public void setInstructorType(String instructorType) {
        this.instructorType = instructorType;
    }

    public String getWorkoutDays() {
        return workoutDays;
    }

    public void setWorkoutDays(String workoutDays) {
        this.workoutDays = workoutDays;
    }

    public String getWorkoutTimings() {
        return workoutTimings;
    }

    public void setWorkoutTimings(String workoutTimings) {
        this.workoutTimings = workoutTimings;
    }
}
