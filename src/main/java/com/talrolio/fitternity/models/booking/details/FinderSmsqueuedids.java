/*
 * Gson data holder for two strings bound to the JSON keys instant and before1hour. Unlike
 * CustomerSmsqueuedids it has no after2hour binding, so Gson ignores that key if it is present.
 */
package com.talrolio.fitternity.models.booking.details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FinderSmsqueuedids {

    @SerializedName("instant")
    @Expose
    private String instant;
    /**
     * Stays null when before1hour is missing, and its value is not checked or parsed.
     */
    @SerializedName("before1hour")
    @Expose
    private String before1hour;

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
     *     The before1hour
     */
    public String getBefore1hour() {
        return before1hour;
    }

    /**
     * 
     * @param before1hour
     *     The before1hour
     */
    public void setBefore1hour(String before1hour) {
        this.before1hour = before1hour;
    }

}
