/*
 * Describes a footer button of a notification: its label, two colours, a url, a nested upload_data
 * object and a second text, all filled by Gson from the JSON keys shown. Every field has a getter
 * and a setter, so callers may change the button after parsing. To move between Android components
 * it flattens itself into a Parcel with writeValue, and CREATOR rebuilds it through the protected
 * Parcel constructor.
 */
package com.talrolio.fitternity.models.notification;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AbandonedCartNotifFooterBtn implements Parcelable {

    @SerializedName("text")
    @Expose
    private String text;
    @SerializedName("bg_color")
    @Expose
    private String bg_color;
    @SerializedName("text_color")
    @Expose
    private String text_color;
    @SerializedName("url")
    @Expose
    private String url;
    @SerializedName("upload_data")
    @Expose
    private AbandonedCartNotifUploadFormData upload_data;
    @SerializedName("text2")
    @Expose
    private String text2;

    public AbandonedCartNotifFooterBtn() {
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getBg_color() {
        return bg_color;
    }

    public void setBg_color(String bg_color) {
        this.bg_color = bg_color;
    }

    public String getText_color() {
        return text_color;
    }

    public void setText_color(String text_color) {
        this.text_color = text_color;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public AbandonedCartNotifUploadFormData getUpload_data() {
        return upload_data;
    }

    public void setUpload_data(AbandonedCartNotifUploadFormData upload_data) {
        this.upload_data = upload_data;
    }

    public String getText2() {
        return text2;
    }

    public void setText2(String text2) {
        this.text2 = text2;
    }

    protected AbandonedCartNotifFooterBtn(Parcel in) {
        // Each readValue here must match one writeValue in writeToParcel, in the same order;
        // writeValue stores a type tag before each value, so a null field reads back as null, and
        // the casts hold only while both orders line up.
        this.text = (String) in.readValue(AbandonedCartNotifFooterBtn.class.getClassLoader());
        this.bg_color = (String) in.readValue(AbandonedCartNotifFooterBtn.class.getClassLoader());
        this.text_color = (String) in.readValue(AbandonedCartNotifFooterBtn.class.getClassLoader());
        this.url = (String) in.readValue(AbandonedCartNotifFooterBtn.class.getClassLoader());
        this.upload_data = (AbandonedCartNotifUploadFormData) in.readValue(AbandonedCartNotifFooterBtn.class.getClassLoader());
        this.text2 = (String) in.readValue(AbandonedCartNotifFooterBtn.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(text);
        dest.writeValue(bg_color);
        dest.writeValue(text_color);
        dest.writeValue(url);
        // writeValue accepts only types Parcel knows, such as Parcelable or Serializable objects,
        // and throws a RuntimeException for any other, so a non-null upload_data has to be one of
        // those.
        dest.writeValue(upload_data);
        dest.writeValue(text2);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AbandonedCartNotifFooterBtn> CREATOR = new Creator<AbandonedCartNotifFooterBtn>() {
        @Override
        public AbandonedCartNotifFooterBtn createFromParcel(Parcel source) {
            return new AbandonedCartNotifFooterBtn(source);
        }
        @Override
        public AbandonedCartNotifFooterBtn[] newArray(int size) {
            return new AbandonedCartNotifFooterBtn[size];
        }
    };
}
