/*
 * Holds the results of a filter search as Gson parses them: the Resultlist entries and an
 * Aggregationlist. Unlike its neighbours it is not Parcelable, so it cannot be written into a
 * Parcel as it is.
 */
package com.talrolio.fitternity.models.rest.FilterSearchApiModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Results {

    @SerializedName("resultlist")
    @Expose
    private List<Resultlist> resultlist = new ArrayList<Resultlist>();
    @SerializedName("aggregationlist")
    @Expose
    private Aggregationlist aggregationlist;

    /**
     *
     * @return
     * The resultlist
     */
    public List<Resultlist> getResultlist() {
        return resultlist;
    }

    /**
     *
     * @param resultlist
     * The resultlist
     */
    public void setResultlist(List<Resultlist> resultlist) {
        this.resultlist = resultlist;
    }

    /**
     *
     * @return
     * The aggregationlist
     */
    public Aggregationlist getAggregationlist() {
        return aggregationlist;
    }

    /**
     *
     * @param aggregationlist
     * The aggregationlist
     */
    public void setAggregationlist(Aggregationlist aggregationlist) {
        this.aggregationlist = aggregationlist;
    }

}
