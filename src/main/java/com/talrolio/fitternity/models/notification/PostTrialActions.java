/*
 * Carries the outcome of a trial: status, reason, follow-up date and notification id, all as
 * strings. Gson maps them from JSON, and Parcelable lets them pass between components. Only
 * notificationId has an explicit key; the other fields are matched by their own names under Gson's
 * naming policy.
 */
package com.talrolio.fitternity.models.notification;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PostTrialActions implements Parcelable{

    /**
     * Package-private fields, so classes in this package can read and set them without the
     * accessors.
     */
    String status;
    String reason;
    String followup_date;
    @SerializedName("notification_id")
    String notificationId;

    public String getFollowup_date() {
        return followup_date;
    }

    public void setFollowup_date(String followup_date) {
        this.followup_date = followup_date;
    }


    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }


    public String getNotificationId() {
        return notificationId;
    }

    public void setNotificationId(String notificationId) {
        this.notificationId = notificationId;
    }

    public PostTrialActions(){}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // notificationId is written before followup_date, unlike the declaration order. The
        // constructor reads in this same sequence, so the two must change together.
        dest.writeString(this.status);
        dest.writeString(this.reason);
        dest.writeString(this.notificationId);
        dest.writeString(this.followup_date);
    }

    protected PostTrialActions(Parcel in) {
        this.status =in.readString();
        this.reason = in.readString();
        this.notificationId = in.readString();
        this.followup_date = in.readString();
    }

    public static final Parcelable.Creator<PostTrialActions> CREATOR = new Parcelable.Creator<PostTrialActions>() {
        @Override
        public PostTrialActions createFromParcel(Parcel source) {
            return new PostTrialActions(source);
        }

        @Override
        public PostTrialActions[] newArray(int size) {
            return new PostTrialActions[size];
        }
    };

}
