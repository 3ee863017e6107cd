/*
 * Holds a response parsed by Gson (status code, verified flag, token, trial booking, rate card id,
 * amount, nested customer data, message, workout session flag and cashback) and lets the object
 * travel between Android components as a Parcelable. writeToParcel and the protected Parcel
 * constructor form a pair that writes and reads the ten fields in the same order with matching
 * calls, and CREATOR is the entry point Android uses to rebuild instances. The public no-argument
 * constructor leaves every field at its default for Gson or the setters to fill.
 */
package com.talrolio.fitternity.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.talrolio.fitternity.models.rewards.Cashback;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VerifyOtpOutputModel implements Parcelable
{

    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("verified")
    @Expose
    private boolean verified;
    @SerializedName("token")
    @Expose
    private String token;
    @SerializedName("trial_booked")
    @Expose
    private Boolean trialBooked;
    @SerializedName("ratecard_id")
    @Expose
    private Integer ratecardId;
    @SerializedName("amount")
    @Expose
    private Integer amount;
    @SerializedName("customer_data")
    @Expose
    private CustomerData customerData;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("workout_session_available")
    @Expose
    private Boolean workoutSessionAvailable;

    @SerializedName("cashback")
    @Expose
    private Cashback cashback;

    public Cashback getCashback() {
        return cashback;
    }

    public void setCashback(Cashback cashback) {
        this.cashback = cashback;
    }

    /**
     * 
     * @return
     *     The status
     */
    public Integer getStatus() {
        return status;
    }

    /**
     * 
     * @param status
     *     The status
     */
    public void setStatus(Integer status) {
        this.status = status;
    }

    /**
     * 
     * @return
     *     The verified
     */
    public boolean getVerified() {
        return verified;
    }

    /**
     * 
     * @param verified
     *     The verified
     */
    public void setVerified(boolean verified) {
        this.verified = verified;
    }

    /**
     * 
     * @return
     *     The token
     */
    public String getToken() {
        return token;
    }

    /**
     * 
     * @param token
     *     The token
     */
    public void setToken(String token) {
        this.token = token;
    }

    /**
     * 
     * @return
     *     The trialBooked
     */
    public Boolean getTrialBooked() {
        return trialBooked;
    }

    /**
     * 
     * @param trialBooked
     *     The trial_booked
     */
    public void setTrialBooked(Boolean trialBooked) {
        this.trialBooked = trialBooked;
    }

    /**
     * 
     * @return
     *     The ratecardId
     */
    public Integer getRatecardId() {
        return ratecardId;
    }

    /**
     * 
     * @param ratecardId
     *     The ratecard_id
     */
    public void setRatecardId(Integer ratecardId) {
        this.ratecardId = ratecardId;
    }

    /**
     * 
     * @return
     *     The amount
     */
    public Integer getAmount() {
        return amount;
    }

    /**
     * 
     * @param amount
     *     The amount
     */
    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    /**
     * 
     * @return
     *     The customerData
     */
    public CustomerData getCustomerData() {
        return customerData;
    }

    /**
     * 
     * @param customerData
     *     The customer_data
     */
    public void setCustomerData(CustomerData customerData) {
        this.customerData = customerData;
    }

    /**
     * 
     * @return
     *     The message
     */
    public String getMessage() {
        return message;
    }

    /**
     * 
     * @param message
     *     The message
     */
    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * 
     * @return
     *     The workoutSessionAvailable
     */
    public Boolean getWorkoutSessionAvailable() {
        return workoutSessionAvailable;
    }

    /**
     * 
     * @param workoutSessionAvailable
     *     The workout_session_available
     */
    public void setWorkoutSessionAvailable(Boolean workoutSessionAvailable) {
        this.workoutSessionAvailable = workoutSessionAvailable;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Boxed fields go through writeValue, which writes a type tag before the value and so can
        // carry null; readValue in the constructor relies on that tag.
        dest.writeValue(this.status);
        dest.writeByte(this.verified ? (byte) 1 : (byte) 0);
        // writeString and readString also carry null, so token and message round-trip unchanged
        // when absent.
        dest.writeString(this.token);
        dest.writeValue(this.trialBooked);
        dest.writeValue(this.ratecardId);
        dest.writeValue(this.amount);
        // writeParcelable writes the class name ahead of the payload, or a null marker, which is
        // why the reader passes a class loader to readParcelable; CustomerData and Cashback must
        // themselves be Parcelable for these calls to compile.
        dest.writeParcelable(this.customerData, flags);
        dest.writeString(this.message);
        dest.writeValue(this.workoutSessionAvailable);
        dest.writeParcelable(this.cashback,flags);
    }

    public VerifyOtpOutputModel() {
    }

    /**
     * Reads in exactly the order writeToParcel wrote: status, verified, token, trialBooked,
     * ratecardId, amount, customerData, message, workoutSessionAvailable, cashback. Inserting or
     * reordering a field on only one side shifts every later read and yields wrong values or a
     * ClassCastException.
     */
    protected VerifyOtpOutputModel(Parcel in) {
        this.status = (Integer) in.readValue(Integer.class.getClassLoader());
        // Any nonzero byte becomes true, matching the 1 written for true.
        this.verified = in.readByte() != 0;
        this.token = in.readString();
        this.trialBooked = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.ratecardId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.amount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.customerData = in.readParcelable(CustomerData.class.getClassLoader());
        this.message = in.readString();
        this.workoutSessionAvailable = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.cashback = in.readParcelable(Cashback.class.getClassLoader());
    }

    /**
     * Android's Parcelable contract requires this public static CREATOR field; createFromParcel
     * delegates to the protected constructor, and newArray returns an array of the given size
     * filled with nulls.
     */
    public static final Parcelable.Creator<VerifyOtpOutputModel> CREATOR = new Parcelable.Creator<VerifyOtpOutputModel>() {
        @Override
        public VerifyOtpOutputModel createFromParcel(Parcel source) {
            return new VerifyOtpOutputModel(source);
        }

        @Override
        public VerifyOtpOutputModel[] newArray(int size) {
            return new VerifyOtpOutputModel[size];
        }
    };
}
