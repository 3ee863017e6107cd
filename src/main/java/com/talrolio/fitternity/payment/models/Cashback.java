/*
 * Holds a set of texts, an integer and a nested Calculation read from JSON, and makes the whole
 * tree parcelable so it can be passed between Android components. Gson maps each field by its key.
 * writeToParcel and the protected constructor move the six fields in one fixed order, writing and
 * reading the nested Calculation (and its Algo) in place.
 */
package com.talrolio.fitternity.payment.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Cashback implements Parcelable {

    @SerializedName("title")
    @Expose
    private String title;
    /**
     * Kept as a String exactly as the JSON sends it; no number is parsed from it here.
     */
    @SerializedName("percentage")
    @Expose
    private String percentage;
    @SerializedName("commision")
    @Expose
    private Integer commision;
    @SerializedName("calculation")
    @Expose
    private Calculation calculation;
    @SerializedName("info")
    @Expose
    private String info;
    @SerializedName("description")
    @Expose
    private String description;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }


    /**
     *
     * @return
     * The info
     */
    public String getInfo() {
        return info;
    }

    /**
     *
     * @param info
     * The info
     */
    public void setInfo(String info) {
        this.info = info;
    }


    /**
     *
     * @return
     * The title
     */
    public String getTitle() {
        return title;
    }

    /**
     *
     * @param title
     * The title
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     *
     * @return
     * The percentage
     */
    public String getPercentage() {
        return percentage;
    }

    /**
     *
     * @param percentage
     * The percentage
     */
    public void setPercentage(String percentage) {
        this.percentage = percentage;
    }

    /**
     *
     * @return
     * The commision
     */
    public Integer getCommision() {
        return commision;
    }

    /**
     *
     * @param commision
     * The commision
     */
    public void setCommision(Integer commision) {
        this.commision = commision;
    }

    /**
     *
     * @return
     * The calculation
     */
    public Calculation getCalculation() {
        return calculation;
    }

    /**
     *
     * @param calculation
     * The calculation
     */
    public void setCalculation(Calculation calculation) {
        this.calculation = calculation;
    }

    public Cashback() {}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings go through writeString and readString, which accept null. The Integer uses
        // writeValue for the same reason, since an absent key leaves it null.
        dest.writeString(this.title);
        dest.writeString(this.percentage);
        dest.writeValue(this.commision);
        // Writes the Calculation in the middle of the stream, so info and description can only be
        // read after the whole Calculation has been read back.
        dest.writeParcelable(this.calculation, flags);
        dest.writeString(this.info);
        dest.writeString(this.description);
    }

    /**
     * The field order here must match writeToParcel one for one.
     */
    protected Cashback(Parcel in) {
        this.title = in.readString();
        this.percentage = in.readString();
        this.commision = (Integer) in.readValue(Integer.class.getClassLoader());
        this.calculation = in.readParcelable(Calculation.class.getClassLoader());
        this.info = in.readString();
        this.description = in.readString();
    }

    /**
     * Lets Parcel and Bundle rebuild a Cashback, which in turn rebuilds its Calculation through
     * readParcelable.
     */
    public static final Parcelable.Creator<Cashback> CREATOR = new Parcelable.Creator<Cashback>() {
        @Override
        public Cashback createFromParcel(Parcel source) {
            return new Cashback(source);
        }

        @Override
        public Cashback[] newArray(int size) {
            return new Cashback[size];
        }
    };
}
