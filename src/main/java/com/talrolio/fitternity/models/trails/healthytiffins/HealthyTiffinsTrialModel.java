/*
 * Holds a service id, name and meal contents, all as strings from the JSON keys service_id,
 * service_name and meal_contents, and moves them through a Parcel.
 */
package com.talrolio.fitternity.models.trails.healthytiffins;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HealthyTiffinsTrialModel implements Parcelable {

    /**
     * This is kept as a string, so when the JSON holds a number here, Gson stores its text.
     */
    @SerializedName("service_id")
    @Expose
    private String serviceId;
    @SerializedName("service_name")
    @Expose
    private String serviceName;
    @SerializedName("meal_contents")
    @Expose
    private String mealContents;

    public HealthyTiffinsTrialModel() {
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getMealContents() {
        return mealContents;
    }

    public void setMealContents(String mealContents) {
        this.mealContents = mealContents;
    }

    /**
     * Reads serviceId, serviceName and mealContents in the order writeToParcel writes them. All
     * three are strings, so changing the order on one side only would swap values between fields
     * without raising any error.
     */
    protected HealthyTiffinsTrialModel(Parcel in) {
        this.serviceId = (String) in.readValue(HealthyTiffinsTrialModel.class.getClassLoader());
        this.serviceName = (String) in.readValue(HealthyTiffinsTrialModel.class.getClassLoader());
        this.mealContents = (String) in.readValue(HealthyTiffinsTrialModel.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(serviceId);
        dest.writeValue(serviceName);
        dest.writeValue(mealContents);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel calls createFromParcel to rebuild this model, and newArray to size typed arrays of
     * it.
     */
    public static final Creator<HealthyTiffinsTrialModel> CREATOR = new Creator<HealthyTiffinsTrialModel>() {
        @Override
        public HealthyTiffinsTrialModel createFromParcel(Parcel source) {
            return new HealthyTiffinsTrialModel(source);
        }
        @Override
        public HealthyTiffinsTrialModel[] newArray(int size) {
            return new HealthyTiffinsTrialModel[size];
        }
    };
}
