/*
 * Represents one notification: its id, type, text, title, image and media URLs, plus a nested
 * NotifObject that carries the details. Gson fills the fields by their SerializedName keys.
 * Parcelable support lets the whole tree, nested object included, pass between Android components
 * and be rebuilt through CREATOR.
 */
package com.talrolio.fitternity.models.notification;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class NotificationObject implements Parcelable {
    @SerializedName("notif_id")
    private Integer mNotifId;
    @SerializedName("notif_object")
    private NotifObject mNotifObject;
    @SerializedName("notif_type")
    private String mNotifType;
    @SerializedName("text")
    private String mText;
    @SerializedName("title")
    private String title;


    /**
     * The hyphenated keys are not valid Java identifiers, so the link to JSON exists only through
     * these annotations.
     */
    @SerializedName( "image-url" )
    private String imageUrl;

    @SerializedName( "media-url" )
    private String mediaUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public Integer getNotifId() {
        return mNotifId;
    }

    public void setNotifId(Integer notifId) {
        mNotifId = notifId;
    }

    public NotifObject getNotifObject() {
        return mNotifObject;
    }

    public void setNotifObject(NotifObject notifObject) {
        mNotifObject = notifObject;
    }

    public String getNotifType() {
        return mNotifType;
    }

    public void setNotifType(String notifType) {
        mNotifType = notifType;
    }

    public String getText() {
        return mText;
    }

    public void setText(String text) {
        mText = text;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String s) {
        this.title = s;

    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.mNotifId);
        // writeParcelable records the nested object's class name before its fields, or a null
        // marker if there is no object. The nested NotifObject is then written in full by its own
        // writeToParcel.
        dest.writeParcelable(this.mNotifObject, flags);
        dest.writeString(this.mNotifType);
        dest.writeString(this.mText);
        dest.writeString(this.title);
        // mediaUrl is written before imageUrl, the reverse of declaration order. The constructor
        // reads them in this same order, so the two strings are not swapped.
        dest.writeString(this.mediaUrl);
        dest.writeString(this.imageUrl);
    }

    public NotificationObject() {
    }

    protected NotificationObject(Parcel in) {
        this.mNotifId = (Integer) in.readValue(Integer.class.getClassLoader());
        // Reads the nested object back using NotifObject's class loader, which resolves the class
        // name written by writeParcelable; a written null comes back as null.
        this.mNotifObject = in.readParcelable(NotifObject.class.getClassLoader());
        this.mNotifType = in.readString();
        this.mText = in.readString();
        this.title = in.readString();

        this.mediaUrl = in.readString();
        this.imageUrl = in.readString();
    }

    public static final Creator<NotificationObject> CREATOR = new Creator<NotificationObject>() {
        @Override
        public NotificationObject createFromParcel(Parcel source) {
            return new NotificationObject(source);
        }

        @Override
        public NotificationObject[] newArray(int size) {
            return new NotificationObject[size];
        }
    };
}
