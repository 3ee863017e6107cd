/*
 * Holds four strings that Gson fills from the keys "description", "email", "phone" and "title",
 * and implements Parcelable by writing them in that fixed order and reading them back the same
 * way.
 */
package com.talrolio.fitternity.models.success;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Conclusion implements Parcelable {

    @SerializedName("description")
    private String mDescription;
    @SerializedName("email")
    private String mEmail;
    @SerializedName("phone")
    private String mPhone;
    @SerializedName("title")
    private String mTitle;

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public String getEmail() {
        return mEmail;
    }

    public void setEmail(String email) {
        mEmail = email;
    }

    public String getPhone() {
        return mPhone;
    }

    public void setPhone(String phone) {
        mPhone = phone;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each field goes through writeString, so a null stays null. Because all four share one type,
     * a mismatch with the constructor's order would not throw; it would quietly put, for example,
     * the email into mDescription.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mDescription);
        dest.writeString(this.mEmail);
        dest.writeString(this.mPhone);
        dest.writeString(this.mTitle);
    }

    public Conclusion() {
    }

    /**
     * Reads description, email, phone and title in exactly the order writeToParcel wrote them.
     */
    protected Conclusion(Parcel in) {
        this.mDescription = in.readString();
        this.mEmail = in.readString();
        this.mPhone = in.readString();
        this.mTitle = in.readString();
    }

    public static final Parcelable.Creator<Conclusion> CREATOR = new Parcelable.Creator<Conclusion>() {
        @Override
        public Conclusion createFromParcel(Parcel source) {
            return new Conclusion(source);
        }

        @Override
        public Conclusion[] newArray(int size) {
            return new Conclusion[size];
        }
    };
}
