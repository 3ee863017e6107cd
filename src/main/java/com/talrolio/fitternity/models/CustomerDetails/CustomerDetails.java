/*
 * Holds a response made of a message, a status code, a Customer record and a nested Level with
 * header, sub-header and image strings. Gson fills the fields from their JSON keys. Both the outer
 * class and Level write their fields to a Parcel with writeValue and are rebuilt by their CREATOR
 * objects in the same field order.
 */
package com.talrolio.fitternity.models.CustomerDetails;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CustomerDetails implements Parcelable {

    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("customer")
    @Expose
    private Customer customer;
    @SerializedName("level")
    @Expose
    private Level level;

    /**
     * Level implements both Parcelable and Serializable. Parcel.writeValue tests for Parcelable
     * first, so inside a parcel Level always goes through writeToParcel and not Java
     * serialization.
     */
    public static class Level implements Parcelable, Serializable {

        @SerializedName("header")
        @Expose
        private String header;
        @SerializedName("sub_header")
        @Expose
        private String subHeader;
        @SerializedName("image")
        @Expose
        private String image;

        public Level() {
        }

        public String getHeader() {
            return header;
        }

        public void setHeader(String header) {
            this.header = header;
        }

        public String getSubHeader() {
            return subHeader;
        }

        public void setSubHeader(String subHeader) {
            this.subHeader = subHeader;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        /**
         * Reads header, sub-header and image back in the order writeToParcel writes them; a null
         * string written on one side comes back as null.
         */
        protected Level(Parcel in) {
            this.header = (String) in.readValue(Level.class.getClassLoader());
            this.subHeader = (String) in.readValue(Level.class.getClassLoader());
            this.image = (String) in.readValue(Level.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(header);
            dest.writeValue(subHeader);
            dest.writeValue(image);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Level> CREATOR = new Creator<Level>() {
            @Override
            public Level createFromParcel(Parcel source) {
                return new Level(source);
            }
            @Override
            public Level[] newArray(int size) {
                return new Level[size];
            }
        };
    }

    public CustomerDetails() {
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Customer getCustomer() {
        return customer;
    }

    public void setCustomer(Customer customer) {
        this.customer = customer;
    }

    public Level getLevel() {
        return level;
    }

    public void setLevel(Level level) {
        this.level = level;
    }

    /**
     * Customer's class is resolved through this class loader. writeValue must be able to handle
     * the Customer instance, or writeToParcel throws at runtime for an unsupported type.
     */
    protected CustomerDetails(Parcel in) {
        this.message = (String) in.readValue(CustomerDetails.class.getClassLoader());
        this.status = (Integer) in.readValue(CustomerDetails.class.getClassLoader());
        this.customer = (Customer) in.readValue(CustomerDetails.class.getClassLoader());
        // The level is read as a Parcelable, so Level's own CREATOR rebuilds it together with its
        // three strings.
        this.level = (Level) in.readValue(CustomerDetails.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order message, status, customer, level is what the Parcel constructor above relies
        // on; a new field must go at the same position in both methods.
        dest.writeValue(message);
        dest.writeValue(status);
        dest.writeValue(customer);
        dest.writeValue(level);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CustomerDetails> CREATOR = new Creator<CustomerDetails>() {
        @Override
        public CustomerDetails createFromParcel(Parcel source) {
            return new CustomerDetails(source);
        }
        @Override
        public CustomerDetails[] newArray(int size) {
            return new CustomerDetails[size];
        }
    };
}
