/*
 * Groups four nested objects from the models.home package, which Gson parses from the keys
 * dob_popup, health, health_popup and non_reliance, and makes the group Parcelable. Parcel writing
 * and reading go through the fields in the same order (dobPopup, health, healthPopup, nonReliance)
 * and cast each value that is read back to its declared type.
 */
package com.talrolio.fitternity.models.accounts.fitnesstracker;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data implements Parcelable {

    @SerializedName("dob_popup")
    @Expose
    private com.talrolio.fitternity.models.home.DobPopup dobPopup;
    @SerializedName("health")
    @Expose
    private com.talrolio.fitternity.models.home.Health health;
    @SerializedName("health_popup")
    @Expose
    private com.talrolio.fitternity.models.home.HealthPopup healthPopup;
    @SerializedName("non_reliance")
    @Expose
    private com.talrolio.fitternity.models.home.NonReliance nonReliance;

    public Data() {
    }

    public com.talrolio.fitternity.models.home.DobPopup getDobPopup() {
        return dobPopup;
    }

    public void setDobPopup(com.talrolio.fitternity.models.home.DobPopup dobPopup) {
        this.dobPopup = dobPopup;
    }

    public com.talrolio.fitternity.models.home.Health getHealth() {
        return health;
    }

    public void setHealth(com.talrolio.fitternity.models.home.Health health) {
        this.health = health;
    }

    public com.talrolio.fitternity.models.home.HealthPopup getHealthPopup() {
        return healthPopup;
    }

    public void setHealthPopup(com.talrolio.fitternity.models.home.HealthPopup healthPopup) {
        this.healthPopup = healthPopup;
    }

    public com.talrolio.fitternity.models.home.NonReliance getNonReliance() {
        return nonReliance;
    }

    public void setNonReliance(com.talrolio.fitternity.models.home.NonReliance nonReliance) {
        this.nonReliance = nonReliance;
    }

    /**
     * Each readValue passes Data's class loader so Parcel can find the classes of the nested
     * objects. If the read order drifts from writeToParcel, a cast of a non-null value fails with
     * ClassCastException.
     */
    protected Data(Parcel in) {
        this.dobPopup = (com.talrolio.fitternity.models.home.DobPopup) in.readValue(Data.class.getClassLoader());
        this.health = (com.talrolio.fitternity.models.home.Health) in.readValue(Data.class.getClassLoader());
        this.healthPopup = (com.talrolio.fitternity.models.home.HealthPopup) in.readValue(Data.class.getClassLoader());
        this.nonReliance = (com.talrolio.fitternity.models.home.NonReliance) in.readValue(Data.class.getClassLoader());
    }

    /**
     * writeValue records a type tag before each object and throws at runtime for a type Parcel
     * cannot write, so each of the four home types must be Parcelable, Serializable or another
     * type Parcel supports.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(dobPopup);
        dest.writeValue(health);
        dest.writeValue(healthPopup);
        dest.writeValue(nonReliance);
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds instances through the protected Parcel constructor; CREATOR is the name Android
     * looks up.
     */
    public static final Creator<Data> CREATOR = new Creator<Data>() {
        @Override
        public Data createFromParcel(Parcel source) {
            return new Data(source);
        }
        @Override
        public Data[] newArray(int size) {
            return new Data[size];
        }
    };
}
