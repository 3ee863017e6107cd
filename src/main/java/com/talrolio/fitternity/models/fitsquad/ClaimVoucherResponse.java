/*
 * Holds the result of a voucher claim as parsed by Gson: a list of Voucher objects and a message
 * string. It is Parcelable: writeToParcel writes the list and then the message with writeValue,
 * and the Parcel constructor reads them back in the same order.
 */
package com.talrolio.fitternity.models.fitsquad;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.talrolio.fitternity.models.notification.tenminutesbefore.Voucher;

import java.util.ArrayList;

public class ClaimVoucherResponse implements Parcelable {

    @SerializedName("voucher_list")
    @Expose
    private ArrayList<Voucher> voucherList;

    @SerializedName("message")
    @Expose
    private String message;

    public ClaimVoucherResponse() {
    }

    public ArrayList<Voucher> getVoucherList() {
        return voucherList;
    }

    public void setVoucherList(ArrayList<Voucher> voucherList) {
        this.voucherList = voucherList;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    protected ClaimVoucherResponse(Parcel in) {
        // readValue rebuilds a written List as an ArrayList, which is what lets this cast hold.
        // The class loader lets it find the Voucher class for each element.
        this.voucherList = (ArrayList<Voucher>) in.readValue(ClaimVoucherResponse.class.getClassLoader());
        // A String is read without any class loader, so the loader passed here has no effect.
        this.message = (String) in.readValue(String.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(voucherList);
        dest.writeValue(message);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ClaimVoucherResponse> CREATOR = new Creator<ClaimVoucherResponse>() {
        @Override
        public ClaimVoucherResponse createFromParcel(Parcel source) {
            return new ClaimVoucherResponse(source);
        }
        @Override
        public ClaimVoucherResponse[] newArray(int size) {
            return new ClaimVoucherResponse[size];
        }
    };
}
