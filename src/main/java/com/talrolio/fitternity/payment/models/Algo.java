/*
 * Carries five optional numbers that Gson reads from a JSON object, and lets them travel between
 * Android components as a Parcelable. Gson fills the fields by their @SerializedName keys.
 * writeToParcel and the Parcel constructor then copy the same five values out and back in, and the
 * two must keep the same order. Calculation nests one of these under its "algo" key.
 */
package com.talrolio.fitternity.payment.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Algo implements Parcelable {

    @SerializedName("min")
    @Expose
    private Integer min;
    @SerializedName("max")
    @Expose
    private Integer max;
    @SerializedName("cashback")
    @Expose
    private Integer cashback;
    @SerializedName("fitcash")
    @Expose
    private Double fitcash;
    @SerializedName("discount")
    @Expose
    private Double discount;

    /**
     *
     * @return
     * The min
     */
    public Integer getMin() {
        return min;
    }

    /**
     *
     * @param min
     * The min
     */
    public void setMin(Integer min) {
        this.min = min;
    }

    /**
     *
     * @return
     * The max
     */
    public Integer getMax() {
        return max;
    }

    /**
     *
     * @param max
     * The max
     */
    public void setMax(Integer max) {
        this.max = max;
    }

    /**
     *
     * @return
     * The cashback
     */
    public Integer getCashback() {
        return cashback;
    }

    /**
     *
     * @param cashback
     * The cashback
     */
    public void setCashback(Integer cashback) {
        this.cashback = cashback;
    }

    /**
     *
     * @return
     * The fitcash
     */
    public Double getFitcash() {
        return fitcash;
    }

    /**
     *
     * @param fitcash
     * The fitcash
     */
    public void setFitcash(Double fitcash) {
        this.fitcash = fitcash;
    }

    /**
     *
     * @return
     * The discount
     */
    public Double getDiscount() {
        return discount;
    }

    /**
     *
     * @param discount
     * The discount
     */
    public void setDiscount(Double discount) {
        this.discount = discount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue writes a type tag before each value, so null fields survive the round trip.
        // The order here is the read order in the Parcel constructor.
        dest.writeValue(this.min);
        dest.writeValue(this.max);
        dest.writeValue(this.cashback);
        dest.writeValue(this.fitcash);
        dest.writeValue(this.discount);
    }

    public Algo() {
    }

    protected Algo(Parcel in) {
        // Reads the values back in exactly the order writeToParcel wrote them. Swapping two lines
        // would put a value in the wrong field, or throw a ClassCastException when an Integer and
        // a Double change places.
        this.min = (Integer) in.readValue(Integer.class.getClassLoader());
        this.max = (Integer) in.readValue(Integer.class.getClassLoader());
        this.cashback = (Integer) in.readValue(Integer.class.getClassLoader());
        this.fitcash = (Double) in.readValue(Double.class.getClassLoader());
        this.discount = (Double) in.readValue(Double.class.getClassLoader());
    }

    public static final Parcelable.Creator<Algo> CREATOR = new Parcelable.Creator<Algo>() {
        @Override
        public Algo createFromParcel(Parcel source) {
            return new Algo(source);
        }

        @Override
        public Algo[] newArray(int size) {
            return new Algo[size];
        }
    };
}
