/*
 * Gson data holder for five rating values whose JSON keys are capitalized, and for value-for-money
 * also hyphenated. @SerializedName maps those keys onto ordinary Java field names. Each value is
 * kept as a string, and the accessors do no parsing, range checks or copying.
 */
package com.talrolio.fitternity.models.booking.details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DetailRating {

    /**
     * Gson matches keys case-sensitively, so a lowercase expertise key in the JSON would leave
     * this field null.
     */
    @SerializedName("Expertise")
    @Expose
    private String expertise;
    @SerializedName("Facilities")
    @Expose
    private String facilities;
    @SerializedName("Instructor")
    @Expose
    private String instructor;
    @SerializedName("Vibe")
    @Expose
    private String vibe;
    /**
     * The hyphenated key Value-for-money cannot be a Java identifier, so this binding is what lets
     * Gson fill the field. A JSON number here is read in its text form.
     */
    @SerializedName("Value-for-money")
    @Expose
    private String valueForMoney;

    /**
     * 
     * @return
     *     The expertise
     */
    public String getExpertise() {
        return expertise;
    }

    /**
     * 
     * @param expertise
     *     The Expertise
     */
    public void setExpertise(String expertise) {
        this.expertise = expertise;
    }

    /**
     * 
     * @return
     *     The facilities
     */
    public String getFacilities() {
        return facilities;
    }

    /**
     * 
     * @param facilities
     *     The Facilities
     */
    public void setFacilities(String facilities) {
        this.facilities = facilities;
    }

    /**
     * 
     * @return
     *     The instructor
     */
    public String getInstructor() {
        return instructor;
    }

    /**
     * 
     * @param instructor
     *     The Instructor
     */
    public void setInstructor(String instructor) {
        this.instructor = instructor;
    }

    /**
     * 
     * @return
     *     The vibe
     */
    public String getVibe() {
        return vibe;
    }

    /**
     * 
     * @param vibe
     *     The Vibe
     */
    public void setVibe(String vibe) {
        this.vibe = vibe;
    }

    /**
     * 
     * @return
     *     The valueForMoney
     */
    public String getValueForMoney() {
        return valueForMoney;
    }

    /**
     * 
     * @param valueForMoney
     *     The Value-for-money
     */
    public void setValueForMoney(String valueForMoney) {
        this.valueForMoney = valueForMoney;
    }

}
