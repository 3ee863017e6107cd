/*
 * Holds one category search response as parsed by Gson, with each field filled from the JSON key
 * named in its @SerializedName annotation. It only carries data: getters return the stored
 * references and setters replace them, with no copying or checks. It is not Parcelable, unlike
 * CategorySearchInput, so it cannot be written to a Parcel directly.
 */
package com.talrolio.fitternity.models.search;

import com.talrolio.fitternity.models.vendor.VPOfferbenefitsCampaigns;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CategorySearchOutput {

    @SerializedName("aggregations")
    private Aggregations mAggregations;
    @SerializedName("constants")
    private Constants mConstants;
    @SerializedName("customerAction")
    private CustomerAction mCustomerAction;
    @SerializedName("metadata")
    private Metadata mMetadata;
    @SerializedName("rankingfrom")
    private String mRankingfrom;
    @SerializedName("request")
    private Request mRequest;
    @SerializedName("results")
    private List<Result> mResults = null;

    @SerializedName("campaign_data")
    private VPOfferbenefitsCampaigns campaignData;

    public VPOfferbenefitsCampaigns getCampaignData() {
        return campaignData;
    }

    public void setCampaignData(VPOfferbenefitsCampaigns campaignData) {
        this.campaignData = campaignData;
    }

    /**
     * @return The aggregations
     */
    public Aggregations getAggregations() {
        return mAggregations;
    }

    /**
     * @param aggregations The aggregations
     */
    public void setAggregations(Aggregations aggregations) {
        this.mAggregations = aggregations;
    }

    /**
     * @return The constants
     */
    public Constants getConstants() {
        return mConstants;
    }

    /**
     * @param constants The constants
     */
    public void setConstants(Constants constants) {
        this.mConstants = constants;
    }

    /**
     * @return The customerAction
     */
    public CustomerAction getCustomerAction() {
        return mCustomerAction;
    }

    /**
     * @param customerAction The customerAction
     */
    public void setCustomerAction(CustomerAction customerAction) {
        this.mCustomerAction = customerAction;
    }

    /**
     * @return The metadata
     */
    public Metadata getMetadata() {
        return mMetadata;
    }

    /**
     * @param metadata The metadata
     */
    public void setMetadata(Metadata metadata) {
        this.mMetadata = metadata;
    }

    /**
     * @return The rankingfrom
     */
    public String getRankingfrom() {
        return mRankingfrom;
    }

    /**
     * @param rankingfrom The rankingfrom
     */
    public void setRankingfrom(String rankingfrom) {
        this.mRankingfrom = rankingfrom;
    }

    /**
     * @return The request
     */
    public Request getRequest() {
        return mRequest;
    }

    /**
     * @param request The request
     */
    public void setRequest(Request request) {
        this.mRequest = request;
    }

    /**
     * @return The results
     */
    public List<Result> getResults() {
        // Returns the list Gson built, not a copy, so changes made through it show up in this
        // object.
        return mResults;
    }

    /**
     * @param results The results
     */
    public void setResults(List<Result> results) {
        this.mResults = results;
    }

}
