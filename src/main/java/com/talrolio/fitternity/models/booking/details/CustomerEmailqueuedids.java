/*
 * Gson data holder for three string values bound to the JSON keys instant, before12hour and
 * after2hour, and the accessors only read or overwrite them. Any key absent from the JSON leaves
 * its field null, so callers must check each field on its own.
 */
package com.talrolio.fitternity.models.booking.details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CustomerEmailqueuedids {

    @SerializedName("instant")
    @Expose
    private String instant;
    @SerializedName("before12hour")
    @Expose
    private String before12hour;
    @SerializedName("after2hour")
    @Expose
    private String after2hour;

    /**
     * 
     * @return
     *     The instant
     */
    public String getInstant() {
        return instant;
    }

    /**
     * 
     * @param instant
     *     The instant
     */
    public void setInstant(String instant) {
        this.instant = instant;
    }

    /**
     * 
     * @return
     *     The before12hour
     */
    public String getBefore12hour() {
        return before12hour;
    }

    /**
     * 
     * @param before12hour
     *     The before12hour
     */
    public void setBefore12hour(String before12hour) {
        this.before12hour = before12hour;
    }

    /**
     * 
     * @return
     *     The after2hour
     */
    public String getAfter2hour() {
        return after2hour;
    }

    /**
     * 
     * @param after2hour
     *     The after2hour
     */
    public void setAfter2hour(String after2hour) {
        this.after2hour = after2hour;
    }

}
