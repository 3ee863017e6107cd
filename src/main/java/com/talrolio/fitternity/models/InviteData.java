/*
 * Invitee name, email and phone mapped to invitee_* JSON keys through SerializedName, and
 * parcelable so it can travel between Android components. The parcel holds the three strings in a
 * fixed order.
 */
package com.talrolio.fitternity.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InviteData implements Parcelable {

    /**
     * Java field names differ from the JSON keys, so SerializedName is what maps inviteName to
     * invitee_name, and likewise for email and phone.
     */
    @SerializedName("invitee_name")
    @Expose
    public String inviteName;
    @SerializedName("invitee_email")
    @Expose
    public String inviteEmail;
    @SerializedName("invitee_phone")
    @Expose
    public String invitePhone;

    public String getInviteName() {
        return inviteName;
    }

    public void setInviteName(String inviteName) {
        this.inviteName = inviteName;
    }

    public String getInviteEmail() {
        return inviteEmail;
    }

    public void setInviteEmail(String inviteEmail) {
        this.inviteEmail = inviteEmail;
    }

    public String getInvitePhone() {
        return invitePhone;
    }

    public void setInvitePhone(String invitePhone) {
        this.invitePhone = invitePhone;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes name, email, phone; the Parcel constructor reads them in this same order, and a
        // null string round-trips as null.
        dest.writeString(inviteName);
        dest.writeString(inviteEmail);
        dest.writeString(invitePhone);
    }

    /**
     * No-arg constructor leaves all three fields null.
     */
    public InviteData() {
    }

    protected InviteData(Parcel in) {
        this.inviteName = in.readString();
        this.inviteEmail = in.readString();
        this.invitePhone = in.readString();

    }

    public static final Creator<InviteData> CREATOR = new Creator<InviteData>() {
        @Override
        public InviteData createFromParcel(Parcel source) {
            return new InviteData(source);
        }

        @Override
        public InviteData[] newArray(int size) {
            return new InviteData[size];
        }
    };
}
