/*
 * Mutable holder for a review submission: customer, venue, text, an overall rating, per-aspect
 * ratings and upload references, plus optional order and notification ids. It is either built
 * whole through one of two constructors or adjusted afterwards through setters.
 */
package com.talrolio.fitternity.models;

public class AddReviewInputModel {

    private String customer_id;
    private  String description;
    private  String finder_id;
    /**
     * Arrays are stored and returned by reference, so changes the caller makes after construction
     * show through this object.
     */
    private String[] uploads;
    /**
     * Per-aspect ratings are carried as strings rather than numbers.
     */
    private  String[] detail_rating;
    /**
     * Boxed Integer, so rating and order id may be null when not supplied.
     */
    private Integer rating;
    private Integer order_id;

    public Integer getOrder_id() {
        return order_id;
    }

    public void setOrder_id(Integer order_id) {
        this.order_id = order_id;
    }

    public String getNotification_id() {
        return notification_id;
    }

    public void setNotification_id(String notification_id) {
        this.notification_id = notification_id;
    }

    private String notification_id;


    /**
     * Leaves order_id and notification_id null; they can be filled later through their setters.
     */
    public AddReviewInputModel(String customer_id, String description, String finder_id, String[] uploads, String[] detail_rating, Integer rating) {
        this.customer_id = customer_id;
        this.description = description;
        this.finder_id = finder_id;
        this.uploads = uploads;
        this.detail_rating = detail_rating;
        this.rating = rating;
    }

    /**
     * Same as the short constructor plus the order id and notification id in one call.
     */
    public AddReviewInputModel(String customer_id, String description, String finder_id, String[] uploads, String[] detail_rating, Integer rating, Integer order_id, String notification_id) {
        this.customer_id = customer_id;
        this.description = description;
        this.finder_id = finder_id;
        this.uploads = uploads;
        this.detail_rating = detail_rating;
        this.rating = rating;
        this.order_id = order_id;
        this.notification_id = notification_id;
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getFinder_id() {
        return finder_id;
    }

    public void setFinder_id(String finder_id) {
        this.finder_id = finder_id;
    }

    public String[] getUploads() {
        return uploads;
    }

    public void setUploads(String[] uploads) {
        this.uploads = uploads;
    }

    public String[] getDetail_rating() {
        return detail_rating;
    }

    public void setDetail_rating(String[] detail_rating) {
        this.detail_rating = detail_rating;
    }

    public Integer getRating() {
        return rating;
    }

    public void setRating(Integer rating) {
        this.rating = rating;
    }
}
