/*
 * Carries the four texts of a dialog (title, message and the labels of its negative and positive
 * buttons). Gson fills them from JSON, and the class moves between Android components as a
 * Parcelable. Gson matches each field by its @SerializedName key. The Parcel constructor and
 * writeToParcel copy the same four values in one fixed order, and CREATOR hands Parcel that
 * constructor when an instance is rebuilt.
 */
package com.talrolio.fitternity.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MessageDialogModel implements Parcelable {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("negative_button")
    @Expose
    private String negativeButton;
    @SerializedName("positive_button")
    @Expose
    private String positiveButton;

    public MessageDialogModel() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getNegativeButton() {
        return negativeButton;
    }

    public void setNegativeButton(String negativeButton) {
        this.negativeButton = negativeButton;
    }

    public String getPositiveButton() {
        return positiveButton;
    }

    public void setPositiveButton(String positiveButton) {
        this.positiveButton = positiveButton;
    }

    /**
     * Reads the values back in exactly the order writeToParcel wrote them: title, message,
     * negative, positive. Swapping two lines on one side only would, for example, put the message
     * text into title. A null that was written comes back as null.
     */
    protected MessageDialogModel(Parcel in) {
        this.title = (String) in.readValue(MessageDialogModel.class.getClassLoader());
        this.message = (String) in.readValue(MessageDialogModel.class.getClassLoader());
        this.negativeButton = (String) in.readValue(MessageDialogModel.class.getClassLoader());
        this.positiveButton = (String) in.readValue(MessageDialogModel.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(title);
        dest.writeValue(message);
        dest.writeValue(negativeButton);
        dest.writeValue(positiveButton);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks this field up by the name CREATOR when it unparcels, so it has to stay public
     * and static under that name.
     */
    public static final Creator<MessageDialogModel> CREATOR = new Creator<MessageDialogModel>() {
        @Override
        public MessageDialogModel createFromParcel(Parcel source) {
            return new MessageDialogModel(source);
        }
        @Override
        public MessageDialogModel[] newArray(int size) {
            return new MessageDialogModel[size];
        }
    };
}
