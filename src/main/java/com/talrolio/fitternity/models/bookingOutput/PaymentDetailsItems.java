/*
 * Holds the money breakdown for one payment option: a list of summary rows, a single payable row
 * and a list of sub-total rows. All three are DetailListItem values bound from JSON. The two lists
 * are parceled with writeTypedList and the single row with writeParcelable. The Parcel constructor
 * must read them back in the same list, row, list order.
 */
package com.talrolio.fitternity.models.bookingOutput;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PaymentDetailsItems implements Parcelable {
    @Expose
    @SerializedName("amount_summary")
    private List<DetailListItem> amountSummary;

    @Expose
    @SerializedName("amount_payable")
    private DetailListItem amountPayable;

    @Expose
    @SerializedName("sub_total_summary")
    private List<DetailListItem> sub_total_summary;

    public List<DetailListItem> getSub_total_summary() {
        return sub_total_summary;
    }

    public void setSub_total_summary(List<DetailListItem> sub_total_summary) {
        this.sub_total_summary = sub_total_summary;
    }

    public List<DetailListItem> getAmountSummary() {
        return amountSummary;
    }

    public void setAmountSummary(List<DetailListItem> amountSummary) {
        this.amountSummary = amountSummary;
    }

    public DetailListItem getAmountPayable() {
        return amountPayable;
    }

    public void setAmountPayable(DetailListItem amountPayable) {
        this.amountPayable = amountPayable;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes the element count and then each element without class names; for a
        // null list it writes -1. createTypedArrayList turns -1 back into null, and otherwise
        // builds a new ArrayList through DetailListItem.CREATOR.
        dest.writeTypedList(this.amountSummary);
        dest.writeParcelable(this.amountPayable, flags);
        dest.writeTypedList(this.sub_total_summary);
    }

    public PaymentDetailsItems() {
    }

    protected PaymentDetailsItems(Parcel in) {
        this.amountSummary = in.createTypedArrayList(DetailListItem.CREATOR);
        // Unlike the lists, this row is read with readParcelable because it was written with
        // writeParcelable, which carries the class name.
        this.amountPayable = in.readParcelable(DetailListItem.class.getClassLoader());
        this.sub_total_summary = in.createTypedArrayList(DetailListItem.CREATOR);
    }

    public static final Parcelable.Creator<PaymentDetailsItems> CREATOR = new Parcelable.Creator<PaymentDetailsItems>() {
        public PaymentDetailsItems createFromParcel(Parcel source) {
            return new PaymentDetailsItems(source);
        }

        public PaymentDetailsItems[] newArray(int size) {
            return new PaymentDetailsItems[size];
        }
    };
}
