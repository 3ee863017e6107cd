/*
 * Holds a header, a note, a subline and an ordered list of Step entries from JSON, and makes them
 * Parcelable. The list sits between note and subline in the parcel, so the constructor must
 * consume the whole list at that point before reading the subline.
 */
package com.talrolio.fitternity.models.success;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Message implements Parcelable {

    @SerializedName("header")
    private String mHeader;
    @SerializedName("note")
    private String mNote;
    /**
     * Keeps the JSON array order. writeList writes elements by index and readList appends them in
     * that same order, so step order survives a round trip.
     */
    @SerializedName("steps")
    private List<Step> mSteps;
    @SerializedName("subline")
    private String mSubline;

    public String getHeader() {
        return mHeader;
    }

    public void setHeader(String header) {
        mHeader = header;
    }

    public String getNote() {
        return mNote;
    }

    public void setNote(String note) {
        mNote = note;
    }

    public List<Step> getSteps() {
        return mSteps;
    }

    public void setSteps(List<Step> steps) {
        mSteps = steps;
    }

    public String getSubline() {
        return mSubline;
    }

    public void setSubline(String subline) {
        mSubline = subline;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mHeader);
        dest.writeString(this.mNote);
        // Each Step goes through writeValue, so Step must be a type Parcel can write. A null list
        // is recorded as size -1.
        dest.writeList(this.mSteps);
        dest.writeString(this.mSubline);
    }

    public Message() {
    }

    protected Message(Parcel in) {
        this.mHeader = in.readString();
        this.mNote = in.readString();
        // readList fills the list created here, using Step's class loader to resolve elements. If
        // a null list was written, mSteps stays empty rather than null.
        this.mSteps = new ArrayList<Step>();
        in.readList(this.mSteps, Step.class.getClassLoader());
        // The subline is read last, only after every list element has been consumed.
        this.mSubline = in.readString();
    }

    public static final Parcelable.Creator<Message> CREATOR = new Parcelable.Creator<Message>() {
        @Override
        public Message createFromParcel(Parcel source) {
            return new Message(source);
        }

        @Override
        public Message[] newArray(int size) {
            return new Message[size];
        }
    };
}
