/*
 * Holds seven values that Gson reads from JSON: five strings, an int and a Boolean. It implements
 * Parcelable using a matching write and read method for each slot. Strings use writeString and
 * readString, the int uses writeInt and readInt, and the Boolean goes through writeValue and
 * readValue so that it can be null.
 */
package com.talrolio.fitternity.models.success;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Invite implements Parcelable {

    @SerializedName("confirm")
    private String mConfirm;
    @SerializedName("description")
    private String mDescription;
    @SerializedName("end_point")
    private String mEndPoint;
    /**
     * A primitive int, so when "id_for_invite" is absent Gson leaves it at 0. A missing id
     * therefore cannot be told apart from a real id of zero.
     */
    @SerializedName("id_for_invite")
    private int mIdForInvite;
    @SerializedName("message")
    private String mMessage;
    /**
     * A boxed Boolean with three states: true, false, or null when the key is absent.
     * getShowInvite can return null, so a caller that unboxes it directly in a condition gets a
     * NullPointerException.
     */
    @SerializedName("show_invite")
    private Boolean mShowInvite;
    @SerializedName("type")
    private String mType;

    public String getConfirm() {
        return mConfirm;
    }

    public void setConfirm(String confirm) {
        mConfirm = confirm;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public String getEndPoint() {
        return mEndPoint;
    }

    public void setEndPoint(String endPoint) {
        mEndPoint = endPoint;
    }

    public int getIdForInvite() {
        return mIdForInvite;
    }

    public void setIdForInvite(int idForInvite) {
        mIdForInvite = idForInvite;
    }

    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String message) {
        mMessage = message;
    }

    public Boolean getShowInvite() {
        return mShowInvite;
    }

    public void setShowInvite(Boolean showInvite) {
        mShowInvite = showInvite;
    }

    public String getType() {
        return mType;
    }

    public void setType(String type) {
        mType = type;
    }

    public Invite() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mConfirm);
        dest.writeString(this.mDescription);
        dest.writeString(this.mEndPoint);
        // writeInt writes the bare value with no type tag, so the constructor must call readInt at
        // exactly this fourth position.
        dest.writeInt(this.mIdForInvite);
        dest.writeString(this.mMessage);
        // Uses writeValue because the Boolean may be null, and a primitive write would unbox it
        // and throw.
        dest.writeValue(this.mShowInvite);
        dest.writeString(this.mType);
    }

    /**
     * Reads in writeToParcel order. The fourth slot uses readInt and the sixth uses readValue cast
     * to Boolean.
     */
    protected Invite(Parcel in) {
        this.mConfirm = in.readString();
        this.mDescription = in.readString();
        this.mEndPoint = in.readString();
        this.mIdForInvite = in.readInt();
        this.mMessage = in.readString();
        this.mShowInvite = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.mType = in.readString();
    }

    public static final Parcelable.Creator<Invite> CREATOR = new Parcelable.Creator<Invite>() {
        @Override
        public Invite createFromParcel(Parcel source) {
            return new Invite(source);
        }

        @Override
        public Invite[] newArray(int size) {
            return new Invite[size];
        }
    };
}
