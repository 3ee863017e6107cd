package com.talrolio.fitternity.models.notification;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AbandonedCartNotifBenefitsItem implements Parcelable {

    @SerializedName("text")
    @Expose
    private String text;
    @SerializedName("title")
    @Expose
    private String title;

    public AbandonedCartNotifBenefitsItem() {
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    protected AbandonedCartNotifBenefitsItem(Parcel in) {
        this.text = (String) in.readValue(AbandonedCartNotifBenefitsItem.class.getClassLoader());
        this.title = (String) in.readValue(AbandonedCartNotifBenefitsItem.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(text);
        dest.writeValue(title);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AbandonedCartNotifBenefitsItem> CREATOR = new Creator<AbandonedCartNotifBenefitsItem>() {
        @Override
        public AbandonedCartNotifBenefitsItem createFromParcel(Parcel source) {
            return new AbandonedCartNotifBenefitsItem(source);
        }
        @Override
        public AbandonedCartNotifBenefitsItem[] newArray(int size) {
            return new AbandonedCartNotifBenefitsItem[size];
        }
    };
}
