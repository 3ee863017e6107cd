/*
 * Paging window sent as JSON with a start position "from" and a count "number_of_records". Both
 * are boxed Integers, so either can be null.
 */
package com.talrolio.fitternity.models.rest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Offset {

    @Expose
    @SerializedName("from")
    private Integer from;
    @Expose
    @SerializedName("number_of_records")
    private Integer numberOfRecords;

    /**
     * There is no no-argument constructor, so callers supply both values up front.
     */
    public Offset(Integer from, Integer numberOfRecords) {
        this.from = from;
        this.numberOfRecords = numberOfRecords;
    }

    public Integer getFrom() {
        return from;
    }

    public void setFrom(Integer from) {
        this.from = from;
    }

    public Integer getNumberOfRecords() {
        return numberOfRecords;
    }

    public void setNumberOfRecords(Integer numberOfRecords) {
        this.numberOfRecords = numberOfRecords;
    }

}
