/*
 * Models a search response for Gson. The resultlist key fills a list of Resultlist entries and the
 * aggregationlist key fills a single Aggregationlist, and each is read or replaced through its own
 * getter and setter.
 */
package com.talrolio.fitternity.models.rewards.myRewards.claim.healthytiffins.searchresult;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Results {

    /**
     * Starts as an empty list, so a response without resultlist iterates zero times. getResultlist
     * returns this list itself, not a copy.
     */
    @SerializedName("resultlist")
    @Expose
    private List<Resultlist> resultlist = new ArrayList<Resultlist>();
    /**
     * Has no default, so it stays null when the key is absent and callers need a null check.
     */
    @SerializedName("aggregationlist")
    @Expose
    private Aggregationlist aggregationlist;

    /**
     * 
     * @return
     *     The resultlist
     */
    public List<Resultlist> getResultlist() {
        return resultlist;
    }

    /**
     * 
     * @param resultlist
     *     The resultlist
     */
    public void setResultlist(List<Resultlist> resultlist) {
        this.resultlist = resultlist;
    }

    /**
     * 
     * @return
     *     The aggregationlist
     */
    public Aggregationlist getAggregationlist() {
        return aggregationlist;
    }

    /**
     * 
     * @param aggregationlist
     *     The aggregationlist
     */
    public void setAggregationlist(Aggregationlist aggregationlist) {
        this.aggregationlist = aggregationlist;
    }

}
