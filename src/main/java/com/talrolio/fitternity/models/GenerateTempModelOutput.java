/*
 * Holds a status code and a nested Order whose only field is the id taken from the JSON key "_id".
 * Both classes are Parcelable. The outer writeToParcel writes status and then the Order as a
 * tagged value, which Parcel expands through Order's own writeToParcel. The Parcel constructor
 * reads them back in that order.
 */
package com.talrolio.fitternity.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GenerateTempModelOutput implements Parcelable {

    @SerializedName("status")
    @Expose
    private int status;
    @SerializedName("order")
    @Expose
    private Order order;

    public static class Order implements Parcelable {

        @SerializedName("_id")
        @Expose
        private Integer id;

        public Order() {
        }

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        /**
         * Reads the single Integer id written by writeToParcel below; a null id stays null.
         */
        protected Order(Parcel in) {
            this.id = (Integer) in.readValue(Order.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(id);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Order> CREATOR = new Creator<Order>() {
            @Override
            public Order createFromParcel(Parcel source) {
                return new Order(source);
            }
            @Override
            public Order[] newArray(int size) {
                return new Order[size];
            }
        };
    }

    public GenerateTempModelOutput() {
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public Order getOrder() {
        return order;
    }

    public void setOrder(Order order) {
        this.order = order;
    }

    protected GenerateTempModelOutput(Parcel in) {
        // status is a primitive int, so writeValue boxes it and this cast unboxes it.
        // writeToParcel always writes a non-null Integer here, so the unboxing never meets null.
        this.status = (Integer) in.readValue(Integer.class.getClassLoader());
        // The outer class loader is used to find Order's CREATOR; an absent order comes back as
        // null.
        this.order = (Order) in.readValue(GenerateTempModelOutput.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(status);
        dest.writeValue(order);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GenerateTempModelOutput> CREATOR = new Creator<GenerateTempModelOutput>() {
        @Override
        public GenerateTempModelOutput createFromParcel(Parcel source) {
            return new GenerateTempModelOutput(source);
        }
        @Override
        public GenerateTempModelOutput[] newArray(int size) {
            return new GenerateTempModelOutput[size];
        }
    };
}
