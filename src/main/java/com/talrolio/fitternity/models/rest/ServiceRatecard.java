/*
 * Gson model of one rate card entry for a service. Order, type, duration, prices, remarks and
 * three further values are kept as text, while days and sessions are boxed integers. It is
 * Serializable, so it can be put whole into a Bundle or Intent. conversion copies a subset of the
 * fields into a new Ratecard, turning several of them into strings on the way.
 */
package com.talrolio.fitternity.models.rest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ServiceRatecard implements Serializable {

    @Expose
    @SerializedName("order")
    private String order;
    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("duration")
    private String duration;
    /**
     * Filled from the JSON key "VPDayModels", not "days"; Gson reads only the annotation value.
     */
    @Expose
    @SerializedName("VPDayModels")
    private Integer days;
    @Expose
    @SerializedName("sessions")
    private Integer sessions;
    @Expose
    @SerializedName("price")
    private String price;
    @Expose
    @SerializedName("special_price")
    private String specialPrice;
    @Expose
    @SerializedName("remarks")
    private String remarks;
    /**
     * Kept as strings as received, so callers compare text rather than booleans.
     */
    @Expose
    @SerializedName("show_on_fitmania")
    private String showOnFitmania;
    @Expose
    @SerializedName("direct_payment_enable")
    private String directPaymentEnable;
    @Expose
    @SerializedName("featured_offer")
    private String featuredOffer;

    /**
     * @return The order
     */
    public String getOrder() {
        return order;
    }

    /**
     * @param order The order
     */
    public void setOrder(String order) {
        this.order = order;
    }

    /**
     * @return The type
     */
    public String getType() {
        return type;
    }

    /**
     * @param type The type
     */
    public void setType(String type) {
        this.type = type;
    }

    /**
     * @return The duration
     */
    public String getDuration() {
        return duration;
    }

    /**
     * @param duration The duration
     */
    public void setDuration(String duration) {
        this.duration = duration;
    }

    /**
     * @return The days
     */
    public Integer getDays() {
        return days;
    }

    /**
     * @param days The VPDayModels
     */
    public void setDays(Integer days) {
        this.days = days;
    }

    /**
     * @return The sessions
     */
    public Integer getSessions() {
        return sessions;
    }

    /**
     * @param sessions The sessions
     */
    public void setSessions(Integer sessions) {
        this.sessions = sessions;
    }

    /**
     * @return The price
     */
    public String getPrice() {
        return price;
    }

    /**
     * @param price The price
     */
    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * @return The specialPrice
     */
    public String getSpecialPrice() {
        return specialPrice;
    }

    /**
     * @param specialPrice The special_price
     */
    public void setSpecialPrice(String specialPrice) {
        this.specialPrice = specialPrice;
    }

    /**
     * @return The remarks
     */
    public String getRemarks() {
        return remarks;
    }

    /**
     * @param remarks The remarks
     */
    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    /**
     * @return The showOnFitmania
     */
    public String getShowOnFitmania() {
        return showOnFitmania;
    }

    /**
     * @param showOnFitmania The show_on_fitmania
     */
    public void setShowOnFitmania(String showOnFitmania) {
        this.showOnFitmania = showOnFitmania;
    }

    /**
     * @return The directPaymentEnable
     */
    public String getDirectPaymentEnable() {
        return directPaymentEnable;
    }

    /**
     * @param directPaymentEnable The direct_payment_enable
     */
    public void setDirectPaymentEnable(String directPaymentEnable) {
        this.directPaymentEnable = directPaymentEnable;
    }

    /**
     * @return The featuredOffer
     */
    public String getFeaturedOffer() {
        return featuredOffer;
    }

    /**
     * @param featuredOffer The featured_offer
     */
    public void setFeaturedOffer(String featuredOffer) {
        this.featuredOffer = featuredOffer;
    }

    /**
     * Builds a fresh Ratecard on each call and copies seven fields. days, sessions, showOnFitmania
     * and featuredOffer are not carried over, so the result holds whatever Ratecard starts with
     * for those.
     */
    public Ratecard conversion(){
        Ratecard ratecard = new Ratecard();
        // directPaymentEnable, remarks and type are passed straight through, so a null here stays
        // null in the Ratecard.
        ratecard.setDirectPaymentEnable(this.directPaymentEnable);
        // String.valueOf on a null String returns the text "null". A missing duration, order,
        // price or specialPrice therefore arrives as that four-letter word rather than as null.
        // For example, a null specialPrice makes setSpecialPrice receive "null".
        ratecard.setDuration(String.valueOf(this.duration));
        ratecard.setOrder(String.valueOf(this.order));
        ratecard.setPrice(String.valueOf(this.price));
        ratecard.setRemarks(this.remarks);
        ratecard.setSpecialPrice(String.valueOf(this.specialPrice));
        ratecard.setType(this.type);

        return ratecard;
    }

}
