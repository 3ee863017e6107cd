package com.talrolio.fitternity.models.notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotifTrialObject {

    @SerializedName("trial_id")
    @Expose
    private long trialId;
    @SerializedName("type")
    @Expose
    private String type;

    public long getTrialId() {
        return trialId;
    }

    public void setTrialId(long trialId) {
        this.trialId = trialId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
