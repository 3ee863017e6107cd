/*
 * Gson data holder for one certification entry, as held in the certification list of Finder. Four
 * text fields are bound to JSON keys by @SerializedName and are read or replaced through plain
 * accessors. Every field starts as null and stays null when its key is missing.
 */
package com.talrolio.fitternity.models.booking.details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Certification {

    /**
     * Stored as text, so any comparison on it is between strings. A caller that needs a number
     * must parse it first.
     */
    @SerializedName("order")
    @Expose
    private String order;
    @SerializedName("academy")
    @Expose
    private String academy;
    @SerializedName("course")
    @Expose
    private String course;
    /**
     * Held as a string, so Gson reads a JSON number such as 2015 as the text 2015 rather than
     * rejecting it.
     */
    @SerializedName("passing_year")
    @Expose
    private String passingYear;

    /**
     * 
     * @return
     *     The order
     */
    public String getOrder() {
        return order;
    }

    /**
     * 
     * @param order
     *     The order
     */
    public void setOrder(String order) {
        this.order = order;
    }

    /**
     * 
     * @return
     *     The academy
     */
    public String getAcademy() {
        return academy;
    }

    /**
     * 
     * @param academy
     *     The academy
     */
    public void setAcademy(String academy) {
        this.academy = academy;
    }

    /**
     * 
     * @return
     *     The course
     */
    public String getCourse() {
        return course;
    }

    /**
     * 
     * @param course
     *     The course
     */
    public void setCourse(String course) {
        this.course = course;
    }

    /**
     * 
     * @return
     *     The passingYear
     */
    public String getPassingYear() {
        return passingYear;
    }

    /**
     * 
     * @param passingYear
     *     The passing_year
     */
    public void setPassingYear(String passingYear) {
        this.passingYear = passingYear;
    }

}
