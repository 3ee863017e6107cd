/*
 * Holds the coupon part of a notification payload, filled by Gson from the keys text, code and
 * text2, and passes it between Android components as a Parcelable. The fields have getters but no
 * setters, so after parsing or unparcelling the three strings stay as they were read; writeString
 * and readString carry a null string through as null.
 */
package com.talrolio.fitternity.models.notification;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AbandonedCartNotifCouponDetails implements Parcelable {

    @SerializedName("text")
    @Expose
    private String text;
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("text2")
    @Expose
    private String text2;

    public AbandonedCartNotifCouponDetails() {
    }

    public String getText() {
        return text;
    }

    public String getCode() {
        return code;
    }

    public String getText2() {
        return text2;
    }

    /**
     * Reads the three strings in the same order writeToParcel writes them; changing the order in
     * one place alone would swap values, so code could come back holding the text.
     */
    protected AbandonedCartNotifCouponDetails(Parcel in) {
        this.text = in.readString();
        this.code = in.readString();
        this.text2 = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(text);
        dest.writeString(code);
        dest.writeString(text2);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AbandonedCartNotifCouponDetails> CREATOR = new Creator<AbandonedCartNotifCouponDetails>() {
        @Override
        public AbandonedCartNotifCouponDetails createFromParcel(Parcel source) {
            return new AbandonedCartNotifCouponDetails(source);
        }
        @Override
        public AbandonedCartNotifCouponDetails[] newArray(int size) {
            return new AbandonedCartNotifCouponDetails[size];
        }
    };
}
