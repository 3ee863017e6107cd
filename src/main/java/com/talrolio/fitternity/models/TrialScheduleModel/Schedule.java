/*
 * Describes one entry of the schedules list in TrialSessionsScheduleOutput, with its bookable
 * times in the slots list of Slot objects. Gson fills the fields from the JSON keys named by
 * @SerializedName, and the accessors only read or replace them with no checks.
 */
package com.talrolio.fitternity.models.TrialScheduleModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Schedule {

    @SerializedName("three_day_trial")
    @Expose
    private String threeDayTrial;
    @SerializedName("vip_trial")
    @Expose
    private String vipTrial;
    /**
     * The key is "available_message", but the field and its accessors are spelled
     * availibilityMessage; callers must use that spelling.
     */
    @SerializedName("available_message")
    @Expose
    private String availibilityMessage;
    @SerializedName("trial_status")
    @Expose
    private String trialStatus;
    @SerializedName("service_name")
    @Expose
    private String serviceName;
    @SerializedName("weekday")
    @Expose
    private String weekday;
    /**
     * Starts null and stays null if the JSON has no "slots" key, so callers must null-check before
     * iterating; getSlots returns this same list object, not a copy, so changes to it change the
     * Schedule.
     */
    @SerializedName("slots")
    @Expose
    private List<Slot> slots = null;
    @SerializedName("address")
    @Expose
    private String address;
    /**
     * A primitive int, unlike the boxed ids: when "current_available_date_diff" is missing the
     * field keeps its default of 0, so an absent value cannot be told apart from a real 0.
     */
    @SerializedName("current_available_date_diff")
    @Expose
    private int dateDifference;

    /**
     * Mapped from "popup_message"; the field name differs from the key, so search by the key when
     * tracing where the value comes from.
     */
    @SerializedName("popup_message")
    @Expose
    private String errorPopupMessage;

    @SerializedName("available_date")
    @Expose
    private String nextAvailableDate;

    @SerializedName("offer_text")
    @Expose
    private String offerText;

    /**
     * serviceId and finderId are boxed and so null when their keys are absent; Slot has keys of
     * the same names, filled separately from its own JSON object, and nothing here keeps the two
     * consistent.
     */
    @SerializedName("service_id")
    @Expose
    private Integer serviceId;

    @SerializedName("finder_id")
    @Expose
    private Integer finderId;

    public int getDateDifference() {
        return dateDifference;
    }

    public void setDateDifference(int dateDifference) {
        this.dateDifference = dateDifference;
    }

    public String getErrorPopupMessage() {
        return errorPopupMessage;
    }

    public void setErrorPopupMessage(String errorPopupMessage) {
        this.errorPopupMessage = errorPopupMessage;
    }

    public String getAvailibilityMessage() {
        return availibilityMessage;
    }

    public void setAvailibilityMessage(String availibilityMessage) {
        this.availibilityMessage = availibilityMessage;
    }

    public String getTrialStatus() {
        return trialStatus;
    }

    public void setTrialStatus(String trialStatus) {
        this.trialStatus = trialStatus;
    }

    public String getNextAvailableDate() {
        return nextAvailableDate;
    }

    public void setNextAvailableDate(String nextAvailableDate) {
        this.nextAvailableDate = nextAvailableDate;
    }

    public String getOfferText() {
        return offerText;
    }

    public void setOfferText(String offerText) {
        this.offerText = offerText;
    }

    public Integer getServiceId() {
        return serviceId;
    }

    public void setServiceId(Integer serviceId) {
        this.serviceId = serviceId;
    }

    public Integer getFinderId() {
        return finderId;
    }

    public void setFinderId(Integer finderId) {
        this.finderId = finderId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getWeekday() {
        return weekday;
    }

    public void setWeekday(String weekday) {
        this.weekday = weekday;
    }

    public String getThreeDayTrial() {
        return threeDayTrial;
    }

    public void setThreeDayTrial(String threeDayTrial) {
        this.threeDayTrial = threeDayTrial;
    }

    public String getVipTrial() {
        return vipTrial;
    }

    public void setVipTrial(String vipTrial) {
        this.vipTrial = vipTrial;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public List<Slot> getSlots() {
        return slots;
    }

    public void setSlots(List<Slot> slots) {
        this.slots = slots;
    }

}
