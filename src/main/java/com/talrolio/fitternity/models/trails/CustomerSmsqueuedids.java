/*
 * Gson model for three string values under the JSON keys instant, before1hour and after2hour, read
 * and written through the annotated private fields. It matches CustomerEmailqueuedids except that
 * its middle key is before1hour, and it is visible only inside the trails package.
 */
package com.talrolio.fitternity.models.trails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

class CustomerSmsqueuedids {

    /**
     * A key absent from the JSON leaves its field null, so each getter here may return null.
     */
    @SerializedName("instant")
    @Expose
    private String instant;
    @SerializedName("before1hour")
    @Expose
    private String before1hour;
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
