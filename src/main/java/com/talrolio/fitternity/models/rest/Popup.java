/*
 * Holds the header image, header text, message, button label and deep link of a popup parsed from
 * JSON, and can be passed between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor handle the five strings in the same order: headerImage, headerText, message,
 * buttonText, deepLinkUrl.
 */
package com.talrolio.fitternity.models.rest;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Popup implements Parcelable{

    @Expose
    @SerializedName("header_image")
    String headerImage;

    @Expose
    @SerializedName("header_text")
    String headerText;

    /**
     * The Java name message maps to the JSON key "text".
     */
    @Expose
    @SerializedName("text")
    String message;

    @Expose
    @SerializedName("button")
    String buttonText;

    @SerializedName("deep_link_url")
    String deepLinkUrl;

    public String getDeepLinkUrl() {
        return deepLinkUrl;
    }

    public void setDeepLinkUrl(String deepLinkUrl) {
        this.deepLinkUrl = deepLinkUrl;
    }

    public String getHeaderImage() {
        return headerImage;
    }

    public void setHeaderImage(String headerImage) {
        this.headerImage = headerImage;
    }

    public String getHeaderText() {
        return headerText;
    }

    public void setHeaderText(String headerText) {
        this.headerText = headerText;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getButtonText() {
        return buttonText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.headerImage);
        dest.writeString(this.headerText);
        dest.writeString(this.message);
        dest.writeString(this.buttonText);
        dest.writeString(this.deepLinkUrl);
    }

    public Popup() {
    }

    /**
     * Reads in exactly the order writeToParcel writes, so reordering one side must be mirrored on
     * the other.
     */
    protected Popup(Parcel in) {
        this.headerImage = in.readString();
        this.headerText = in.readString();
        this.message = in.readString();
        this.buttonText = in.readString();
        this.deepLinkUrl = in.readString();
    }

    public static final Parcelable.Creator<Popup> CREATOR = new Parcelable.Creator<Popup>() {
        @Override
        public Popup createFromParcel(Parcel source) {
            return new Popup(source);
        }

        @Override
        public Popup[] newArray(int size) {
            return new Popup[size];
        }
    };
}
