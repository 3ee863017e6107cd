/*
 * Top-level JSON model that Gson fills with a status number, one Finder object and two lists of
 * nearby entries, each from the key named in its @SerializedName. Callers read the parts through
 * the getters. Nothing is computed, and the getters hand back the stored objects themselves.
 */
package com.talrolio.fitternity.models.rest.api8;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class VendorOutputModel {

    @SerializedName("statusfinder")
    @Expose
    private Integer statusfinder;
    @SerializedName("finder")
    @Expose
    private Finder finder;
    /**
     * Both lists start as empty ArrayLists, so a fresh instance built with the implicit no-arg
     * constructor can be iterated without a null check. An explicit JSON null, or a setter call
     * with null, still replaces them with null.
     */
    @SerializedName("nearby_same_category")
    @Expose
    private List<NearbySameCategory> nearbySameCategory = new ArrayList<NearbySameCategory>();
    @SerializedName("nearby_other_category")
    @Expose
    private List<NearbyOtherCategory> nearbyOtherCategory = new ArrayList<NearbyOtherCategory>();

    /**
     * 
     * @return
     *     The statusfinder
     */
    public Integer getStatusfinder() {
        return statusfinder;
    }

    /**
     * 
     * @param statusfinder
     *     The statusfinder
     */
    public void setStatusfinder(Integer statusfinder) {
        this.statusfinder = statusfinder;
    }

    /**
     * 
     * @return
     *     The finder
     */
    public Finder getFinder() {
        return finder;
    }

    /**
     * 
     * @param finder
     *     The finder
     */
    public void setFinder(Finder finder) {
        this.finder = finder;
    }

    /**
     * 
     * @return
     *     The nearbySameCategory
     */
    public List<NearbySameCategory> getNearbySameCategory() {
        // Returns the live list, not a copy, so adding or removing items changes this model.
        return nearbySameCategory;
    }

    /**
     * 
     * @param nearbySameCategory
     *     The nearby_same_category
     */
    public void setNearbySameCategory(List<NearbySameCategory> nearbySameCategory) {
        this.nearbySameCategory = nearbySameCategory;
    }

    /**
     * 
     * @return
     *     The nearbyOtherCategory
     */
    public List<NearbyOtherCategory> getNearbyOtherCategory() {
        return nearbyOtherCategory;
    }

    /**
     * 
     * @param nearbyOtherCategory
     *     The nearby_other_category
     */
    public void setNearbyOtherCategory(List<NearbyOtherCategory> nearbyOtherCategory) {
        this.nearbyOtherCategory = nearbyOtherCategory;
    }

}
