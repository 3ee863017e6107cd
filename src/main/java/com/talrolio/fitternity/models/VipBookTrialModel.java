/*
 * Wraps the JSON data array as a list of VipBookTrialDataModel items through Gson; the list starts
 * empty, so getData on a fresh instance returns an empty list, not null.
 */
package com.talrolio.fitternity.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class VipBookTrialModel {

    @SerializedName("data")
    @Expose
    private List<VipBookTrialDataModel> data = new ArrayList<VipBookTrialDataModel>();

    /**
     *
     * @return
     * The data
     */
    public List<VipBookTrialDataModel> getData() {
        return data;
    }

    /**
     *
     * @param data
     * The data
     */
    public void setData(List<VipBookTrialDataModel> data) {
        this.data = data;
    }

}
