/*
 * Holds one entry of data that Gson reads from JSON: a set of strings plus one boolean flag, each
 * with a getter and setter. Every value except the flag is kept as a String as sent. Any
 * arithmetic or formatting on interest, amounts, months or rates therefore has to parse the string
 * first. The class has no behaviour of its own and is not Parcelable.
 */
package com.talrolio.fitternity.payment.models.emi;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EmiDatum {
    /**
     * These fields have no initializer, so each one stays null when its key is absent from the
     * JSON.
     */
    @SerializedName("interest")
    @Expose
    private String interest;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("total_amount")
    @Expose
    private String totalAmount;

    @SerializedName("emi")
    @Expose
    private String emi;
    @SerializedName("months")
    @Expose
    private String months;
    @SerializedName("bankName")
    @Expose
    private String bankName;
    @SerializedName("bankCode")
    @Expose
    private String bankCode;
    @SerializedName("rate")
    @Expose
    private String rate;
    @SerializedName("minval")
    @Expose
    private String minval;

    /**
     * Defaults to false, which is also what a missing key gives. Gson matches the key
     * "is_interest_free" to this field through the annotation, not through the field name.
     */
    @SerializedName("is_interest_free")
    @Expose
    private boolean isInterestFree = false;

    public String getNoCostEmiText() {
        return noCostEmiText;
    }

    public void setNoCostEmiText(String noCostEmiText) {
        this.noCostEmiText = noCostEmiText;
    }

    @SerializedName("no_cost_emi_text")
    @Expose
    private String noCostEmiText;

    public String getNoCostEmiTextBGColor() {
        return noCostEmiTextBGColor;
    }

    public void setNoCostEmiTextBGColor(String noCostEmiTextBGColor) {
        this.noCostEmiTextBGColor = noCostEmiTextBGColor;
    }

    /**
     * Stored as the raw string the JSON sends; it is not parsed into a color value here.
     */
    @SerializedName("no_cost_emi_background_color")
    @Expose
    private String noCostEmiTextBGColor;

    /**
     * The getter shares the field's name, so the flag reads as isInterestFree() while the setter
     * drops the prefix.
     */
    public boolean isInterestFree() {
        return isInterestFree;
    }

    public void setInterestFree(boolean interestFree) {
        isInterestFree = interestFree;
    }

    public String getOriginalInterest() {
        return originalInterest;
    }

    public void setOriginalInterest(String originalInterest) {
        this.originalInterest = originalInterest;
    }

    /**
     * The original_* fields sit beside interest, rate and total_amount under separate keys.
     * Nothing here links or compares the two sets, so any relation between them is only what the
     * JSON supplies.
     */
    @SerializedName("original_interest")
    @Expose
    private String originalInterest;

    public String getOriginalRate() {
        return originalRate;
    }

    public void setOriginalRate(String originalRate) {
        this.originalRate = originalRate;
    }

    @SerializedName("original_rate")
    @Expose
    private String originalRate;

    public String getOriginalTotalAmount() {
        return originalTotalAmount;
    }

    public void setOriginalTotalAmount(String originalTotalAmount) {
        this.originalTotalAmount = originalTotalAmount;
    }

    @SerializedName("original_total_amount")
    @Expose
    private String originalTotalAmount;

    /**
     * @return The interest
     */
    public String getInterest() {
        return interest;
    }

    /**
     * @param interest The interest
     */
    public void setInterest(String interest) {
        this.interest = interest;
    }

    /**
     * @return The message
     */
    public String getMessage() {
        return message;
    }

    /**
     * @param message The message
     */
    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * @return The totalAmount
     */
    public String getTotalAmount() {
        return totalAmount;
    }

    /**
     * @param totalAmount The total_amount
     */
    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    /**
     * @return The emi
     */
    public String getEmi() {
        return emi;
    }

    /**
     * @param emi The emi
     */
    public void setEmi(String emi) {
        this.emi = emi;
    }

    /**
     * @return The months
     */
    public String getMonths() {
        return months;
    }

    /**
     * @param months The months
     */
    public void setMonths(String months) {
        this.months = months;
    }

    /**
     * @return The bankName
     */
    public String getBankName() {
        return bankName;
    }

    /**
     * @param bankName The bankName
     */
    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    /**
     * @return The bankCode
     */
    public String getBankCode() {
        return bankCode;
    }

    /**
     * @param bankCode The bankCode
     */
    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    /**
     * @return The rate
     */
    public String getRate() {
        return rate;
    }

    /**
     * @param rate The rate
     */
    public void setRate(String rate) {
        this.rate = rate;
    }

    /**
     * @return The minval
     */
    public String getMinval() {
        // Returns the raw string. A caller comparing it with an amount must convert it first, and
        // a null or non-numeric value would fail that conversion.
        return minval;
    }

    /**
     * @param minval The minval
     */
    public void setMinval(String minval) {
        this.minval = minval;
    }
}
