/*
 * Collects a reward claim request: the reward id and capture type, the customer's name, phone,
 * email and address, and workout preferences, each bound to a snake_case Gson key. It is also
 * Parcelable, and since Address is not, writeAddress and readAddress flatten the address into
 * three string slots. A parcel therefore holds thirteen values in order: rewardId, captureType,
 * three customer strings, three address parts, then five workout strings. The helpers repeat the
 * layout used by RewardCaptureInputModel, but each class reads only its own parcels.
 */
package com.talrolio.fitternity.models.rewards.myRewards.claim;

import android.os.Parcel;
import android.os.Parcelable;

import com.talrolio.fitternity.models.rewards.myRewards.claim.healthytiffins.Address;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PersonalTrainerAtHomeInput implements Parcelable {

    @SerializedName("reward_id")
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
    /**
     * Gson sends this as a nested JSON object; in a Parcel it takes three string slots instead.
     */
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

    public PersonalTrainerAtHomeInput() {
    }

    public String getRewardId() {
        return rewardId;
    }

    public void setRewardId(String rewardId) {
        this.rewardId = rewardId;
    }

    public String getCaptureType() {
        return captureType;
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

    /**
     * Mirrors writeToParcel slot for slot. readAddress must come right after customerEmail, since
     * it consumes three slots and any other position would shift every later field. The first two
     * reads pass this class's loader and the rest pass String's; for String values readValue does
     * not need a loader, so either works.
     */
    protected PersonalTrainerAtHomeInput(Parcel in) {
        this.rewardId = (String) in.readValue(PersonalTrainerAtHomeInput.class.getClassLoader());
        this.captureType = (String) in.readValue(PersonalTrainerAtHomeInput.class.getClassLoader());
        this.customerName = (String) in.readValue(String.class.getClassLoader());
        this.customerPhone = (String) in.readValue(String.class.getClassLoader());
        this.customerEmail = (String) in.readValue(String.class.getClassLoader());
        this.customerAddress = readAddress(in);
        this.workoutType = (String) in.readValue(String.class.getClassLoader());
        this.workoutGoals = (String) in.readValue(String.class.getClassLoader());
        this.instructorType = (String) in.readValue(String.class.getClassLoader());
        this.workoutDays = (String) in.readValue(String.class.getClassLoader());
        this.workoutTimings = (String) in.readValue(String.class.getClassLoader());
    }

    /**
     * Every value takes one slot whether or not it is null, so the number and order of slots stay
     * the same no matter which fields are set.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(rewardId);
        dest.writeValue(captureType);
        dest.writeValue(customerName);
        dest.writeValue(customerPhone);
        dest.writeValue(customerEmail);
        writeAddress(dest, customerAddress);
        dest.writeValue(workoutType);
        dest.writeValue(workoutGoals);
        dest.writeValue(instructorType);
        dest.writeValue(workoutDays);
        dest.writeValue(workoutTimings);
    }

    /**
     * Builds an Address only if at least one of the three parts is non-null. For example, writing
     * Address("x", null, "y") gives the slots "x", null, "y", which read back into an Address with
     * the same values, while a null address gives three nulls and reads back as null.
     */
    private static Address readAddress(Parcel in) {
        String address = (String) in.readValue(String.class.getClassLoader());
        String landmark = (String) in.readValue(String.class.getClassLoader());
        String pincode = (String) in.readValue(String.class.getClassLoader());
        return address == null && landmark == null && pincode == null ? null : new Address(address, landmark, pincode);
    }

    /**
     * Writes exactly three slots even for a null address, which keeps the workout fields that
     * follow at fixed positions.
     */
    private static void writeAddress(Parcel dest, Address address) {
        dest.writeValue(address == null ? null : address.getAddress());
        dest.writeValue(address == null ? null : address.getLandmark());
        dest.writeValue(address == null ? null : address.getPincode());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Used by code that reads this object from a Parcel directly, and by readValue when it is
     * nested inside another parcel.
     */
    public static final Creator<PersonalTrainerAtHomeInput> CREATOR = new Creator<PersonalTrainerAtHomeInput>() {
        @Override
        public PersonalTrainerAtHomeInput createFromParcel(Parcel source) {
            return new PersonalTrainerAtHomeInput(source);
        }
        @Override
        public PersonalTrainerAtHomeInput[] newArray(int size) {
            return new PersonalTrainerAtHomeInput[size];
        }
    };
}
