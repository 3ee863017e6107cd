/*
 * Groups up to five payment-option breakdowns from one JSON object. Each sits under its own key
 * (paymentgateway, emi, cod, part_payment, pay_later) and each is a PaymentDetailsItems. Any of
 * them may be absent, which leaves its field null. Parceling writes each child with
 * writeParcelable, which records the child's class name before its data. The Parcel constructor
 * reads them back with readParcelable in the same five-slot order. Adding an option means adding a
 * field, an accessor pair, a write and a read, all at matching positions.
 */
package com.talrolio.fitternity.models.bookingOutput;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentDetails implements Parcelable {

    /**
     * These fields have no access modifier, so other classes in this package can read and set them
     * without the accessors.
     */
    @Expose
    @SerializedName("paymentgateway")
    PaymentDetailsItems paymentGatewayDetails;

    @Expose
    @SerializedName("emi")
    PaymentDetailsItems emiPaymentDetails;

    @Expose
    @SerializedName("cod")
    PaymentDetailsItems codPaymentDetails;

    @Expose
    @SerializedName("part_payment")
    PaymentDetailsItems partPaymentDetails;

    @Expose
    @SerializedName("pay_later")
    PaymentDetailsItems payLaterDetails;

    public PaymentDetailsItems getPayLaterDetails() {
        return payLaterDetails;
    }

    public void setPayLaterDetails(PaymentDetailsItems payLaterDetails) {
        this.payLaterDetails = payLaterDetails;
    }

    public PaymentDetailsItems getPaymentGatewayDetails() {
        return paymentGatewayDetails;
    }

    public void setPaymentGatewayDetails(PaymentDetailsItems paymentGatewayDetails) {
        this.paymentGatewayDetails = paymentGatewayDetails;
    }

    public PaymentDetailsItems getEmiPaymentDetails() {
        return emiPaymentDetails;
    }

    public void setEmiPaymentDetails(PaymentDetailsItems emiPaymentDetails) {
        this.emiPaymentDetails = emiPaymentDetails;
    }

    public PaymentDetailsItems getCodPaymentDetails() {
        return codPaymentDetails;
    }

    public void setCodPaymentDetails(PaymentDetailsItems codPaymentDetails) {
        this.codPaymentDetails = codPaymentDetails;
    }

    public PaymentDetailsItems getPartPaymentDetails() {
        return partPaymentDetails;
    }

    public void setPartPaymentDetails(PaymentDetailsItems partPaymentDetails) {
        this.partPaymentDetails = partPaymentDetails;
    }

    public PaymentDetails() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable accepts null and writes a null marker. An option missing from the JSON
        // therefore comes back as null after the round trip, not as an empty item.
        dest.writeParcelable(this.paymentGatewayDetails, flags);
        dest.writeParcelable(this.emiPaymentDetails, flags);
        dest.writeParcelable(this.codPaymentDetails, flags);
        dest.writeParcelable(this.partPaymentDetails, flags);
        dest.writeParcelable(this.payLaterDetails,flags);
    }

    protected PaymentDetails(Parcel in) {
        // Passing the PaymentDetailsItems class loader lets the class name recorded by
        // writeParcelable resolve to that class. The slots must be read in the order they were
        // written, ending with payLaterDetails.
        this.paymentGatewayDetails = in.readParcelable(PaymentDetailsItems.class.getClassLoader());
        this.emiPaymentDetails = in.readParcelable(PaymentDetailsItems.class.getClassLoader());
        this.codPaymentDetails = in.readParcelable(PaymentDetailsItems.class.getClassLoader());
        this.partPaymentDetails = in.readParcelable(PaymentDetailsItems.class.getClassLoader());
        this.payLaterDetails=in.readParcelable(PaymentDetailsItems.class.getClassLoader());
    }

    public static final Parcelable.Creator<PaymentDetails> CREATOR = new Parcelable.Creator<PaymentDetails>() {
        public PaymentDetails createFromParcel(Parcel source) {
            return new PaymentDetails(source);
        }

        public PaymentDetails[] newArray(int size) {
            return new PaymentDetails[size];
        }
    };
}
