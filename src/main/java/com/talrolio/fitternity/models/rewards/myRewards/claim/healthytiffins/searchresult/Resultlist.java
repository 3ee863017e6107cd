package com.talrolio.fitternity.models.rewards.myRewards.claim.healthytiffins.searchresult;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Resultlist {

    @SerializedName("object")
    @Expose
    private String object;

    public String getObject() {
        return object;
    }

    public void setObject(String object) {
        this.object = object;
    }
}
