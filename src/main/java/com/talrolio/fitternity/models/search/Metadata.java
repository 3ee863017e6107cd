/*
 * Carries the header text, announcement data and record counts that come with a search result,
 * filled by Gson from the keys in each SerializedName annotation. It is not Parcelable, so it has
 * no parcel order to keep in step. Because the class has an implicit no-arg constructor, Gson runs
 * the field initializers first, and a key absent from the JSON leaves its field at the declared
 * default.
 */
package com.talrolio.fitternity.models.search;

import com.talrolio.fitternity.models.home.Announcements;
import com.google.gson.annotations.SerializedName;

public class Metadata {

    /**
     * Uses the Announcements type from the home models, so the JSON under announcement must match
     * that model's shape.
     */
    @SerializedName("announcement")
    private Announcements announcements;



    @SerializedName("no_covid_result")
    private String noCovidResult;
    @SerializedName("announcement_status")
    private boolean announcementStatus;
    @SerializedName("op_vendor_available")
    private boolean opVendorAvailable=true;
    @SerializedName("search_header")
    private String searchHeader;
    @SerializedName("meta_data")
    private MetaDataInner metaData;
    @SerializedName("search_text")
    private String searchText;
    @SerializedName("number_of_records")
    private Integer mNumberOfRecords;
    @SerializedName("number_of_records_on_this_page")
    private Integer mNumberOfRecordsOnThisPage;
    @SerializedName("offering_header")
    private String mOfferingHeader;
    @SerializedName("total_records")
    private Integer mTotalRecords;

    public Announcements getAnnouncements() {
        return announcements;
    }

    public void setAnnouncements(Announcements announcements) {
        this.announcements = announcements;
    }

    public String getNoCovidResult() {
        return noCovidResult;
    }

    public void setNoCovidResult(String noCovidResult) {
        this.noCovidResult = noCovidResult;
    }

    public boolean isAnnouncementStatus() {
        return announcementStatus;
    }

    public void setAnnouncementStatus(boolean announcementStatus) {
        this.announcementStatus = announcementStatus;
    }

    /**
     * Returns true unless the response set the flag to false or a setter did.
     */
    public boolean isOpVendorAvailable() {
        return opVendorAvailable;
    }

    public void setOpVendorAvailable(boolean opVendorAvailable) {
        this.opVendorAvailable = opVendorAvailable;
    }

    /**
     * 
     * @return
     *     The searchHeader
     */
    public String getSearchHeader() {
        return searchHeader;
    }

    /**
     * 
     * @param searchHeader
     *     The search_header
     */
    public void setSearchHeader(String searchHeader) {
        this.searchHeader = searchHeader;
    }

    /**
     * 
     * @return
     *     The metaData
     */
    public MetaDataInner getMetaData() {
        return metaData;
    }

    /**
     * 
     * @param metaData
     *     The meta_data
     */
    public void setMetaData(MetaDataInner metaData) {
        this.metaData = metaData;
    }

    /**
     * 
     * @return
     *     The searchText
     */
    public String getSearchText() {
        return searchText;
    }

    /**
     * 
     * @param searchText
     *     The search_text
     */
    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    /**
     * 
     * @return
     *     The numberOfRecords
     */
    public Integer getNumberOfRecords() {
        return mNumberOfRecords;
    }

    /**
     * 
     * @param numberOfRecords
     *     The number_of_records
     */
    public void setNumberOfRecords(Integer numberOfRecords) {
        mNumberOfRecords = numberOfRecords;
    }

    /**
     * 
     * @return
     *     The numberOfRecordsOnThisPage
     */
    public Integer getNumberOfRecordsOnThisPage() {
        return mNumberOfRecordsOnThisPage;
    }

    /**
     * 
     * @param numberOfRecordsOnThisPage
     *     The number_of_records_on_this_page
     */
    public void setNumberOfRecordsOnThisPage(Integer numberOfRecordsOnThisPage) {
        mNumberOfRecordsOnThisPage = numberOfRecordsOnThisPage;
    }

    /**
     * 
     * @return
     *     The offeringHeader
     */
    public String getOfferingHeader() {
        return mOfferingHeader;
    }

    /**
     * 
     * @param offeringHeader
     *     The offering_header
     */
    public void setOfferingHeader(String offeringHeader) {
        mOfferingHeader = offeringHeader;
    }

    /**
     * 
     * @return
     *     The totalRecords
     */
    public Integer getTotalRecords() {
        return mTotalRecords;
    }

    /**
     * 
     * @param totalRecords
     *     The total_records
     */
    public void setTotalRecords(Integer totalRecords) {
        mTotalRecords = totalRecords;
    }

}
