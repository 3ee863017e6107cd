/*
 * Holds record counts from a JSON reply: number_of_records, from and total_records.
 */
package com.talrolio.fitternity.models.rest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Meta {

    /**
     * All three are boxed Integers, so any key missing from the reply leaves null, and unboxing
     * that value into an int throws NullPointerException.
     */
    @SerializedName("number_of_records")
    @Expose
    private Integer numberOfRecords;
    @SerializedName("from")
    @Expose
    private Integer from;
    @SerializedName("total_records")
    @Expose
    private Integer totalRecords;

    public Integer getTotalRecords() {
        return totalRecords;
    }

    public void setTotalRecords(Integer totalRecords) {
        this.totalRecords = totalRecords;
    }

    public Integer getNumberOfRecords() {
        return numberOfRecords;
    }

    public void setNumberOfRecords(Integer numberOfRecords) {
        this.numberOfRecords = numberOfRecords;
    }

    public Integer getFrom() {
        return from;
    }

    public void setFrom(Integer from) {
        this.from = from;
    }

}
