/*
 * Carries the form data for claiming a reward through a nutrition store, with each field mapped by
 * Gson to a snake_case JSON key. It implements Parcelable so it can be passed between Android
 * components. writeToParcel and the Parcel constructor read and write the fields in one fixed
 * sequence, and CREATOR is the entry point Android uses to rebuild an instance from a Parcel.
 * Instances are built empty and then filled through setters or by Gson.
 */
package com.talrolio.fitternity.fragments.claimreward;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NutritionStoreClaimInputModel implements Parcelable {


    @SerializedName("customer_name")
    @Expose
    private String customerName;
    @SerializedName("customer_email")
    @Expose
    private String customerEmail;
    @SerializedName("customer_phone")
    @Expose
    private String customerPhone;
    @SerializedName("finder_name")
    @Expose
    private String finderName;
    @SerializedName("finder_id")
    @Expose
    private String finderId;
    @SerializedName("city_id")
    @Expose
    private String cityId;
    @SerializedName("bodystructure")
    @Expose
    private String bodystructure;
    @SerializedName("fitnessgoal")
    @Expose
    private String fitnessgoal;
    @SerializedName("intensity")
    @Expose
    private String intensity;
    /**
     * This is the only boxed numeric field, so it can be null. That is why it is written and read
     * as a value rather than with writeString or writeInt.
     */
    @SerializedName("myreward_id")
    @Expose
    private Integer myrewardId;
    @SerializedName("age")
    @Expose
    private String age;

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerEmail() {
        return customerEmail;
    }

    public void setCustomerEmail(String customerEmail) {
        this.customerEmail = customerEmail;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

    public String getFinderName() {
        return finderName;
    }

    public void setFinderName(String finderName) {
        this.finderName = finderName;
    }

    public String getFinderId() {
        return finderId;
    }

    public void setFinderId(String finderId) {
        this.finderId = finderId;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getBodystructure() {
        return bodystructure;
    }

    public void setBodystructure(String bodystructure) {
        this.bodystructure = bodystructure;
    }

    public String getFitnessgoal() {
        return fitnessgoal;
    }

    public void setFitnessgoal(String fitnessgoal) {
        this.fitnessgoal = fitnessgoal;
    }

    public String getIntensity() {
        return intensity;
    }

    public void setIntensity(String intensity) {
        this.intensity = intensity;
    }

    public Integer getMyrewardId() {
        return myrewardId;
    }

    public void setMyrewardId(Integer myrewardId) {
        this.myrewardId = myrewardId;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the object contains no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of writes here must match the order of reads in the Parcel constructor
        // exactly. Inserting or reordering a field on only one side shifts every later field.
        dest.writeString(this.customerName);
        dest.writeString(this.customerEmail);
        dest.writeString(this.customerPhone);
        dest.writeString(this.finderName);
        dest.writeString(this.finderId);
        dest.writeString(this.cityId);
        dest.writeString(this.bodystructure);
        dest.writeString(this.fitnessgoal);
        dest.writeString(this.intensity);
        // writeValue writes a type tag before the value, so a null Integer survives the round
        // trip. writeInt would fail on null.
        dest.writeValue(this.myrewardId);
        dest.writeString(this.age);
    }

    public NutritionStoreClaimInputModel() {
    }

    /**
     * Reads the fields back in the same sequence used by writeToParcel.
     */
    protected NutritionStoreClaimInputModel(Parcel in) {
        this.customerName = in.readString();
        this.customerEmail = in.readString();
        this.customerPhone = in.readString();
        this.finderName = in.readString();
        this.finderId = in.readString();
        this.cityId = in.readString();
        this.bodystructure = in.readString();
        this.fitnessgoal = in.readString();
        this.intensity = in.readString();
        // readValue returns null when null was written; otherwise it returns the boxed Integer,
        // which is then cast.
        this.myrewardId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.age = in.readString();
    }

    /**
     * The Parcelable contract requires a public static final field named CREATOR.
     */
    public static final Parcelable.Creator<NutritionStoreClaimInputModel> CREATOR = new Parcelable.Creator<NutritionStoreClaimInputModel>() {
        @Override
        public NutritionStoreClaimInputModel createFromParcel(Parcel source) {
            return new NutritionStoreClaimInputModel(source);
        }

        @Override
        public NutritionStoreClaimInputModel[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null.
            return new NutritionStoreClaimInputModel[size];
        }
    };
}
