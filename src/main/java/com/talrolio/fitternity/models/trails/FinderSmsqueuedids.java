/*
 * Gson model for two string values under the JSON keys instant and before1hour, read and written
 * through annotated private fields and visible only inside the trails package.
 */
package com.talrolio.fitternity.models.trails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

class FinderSmsqueuedids {

    /**
     * Either field stays null when its key is missing from the JSON, so getters may return null.
     */
    @SerializedName("instant")
    @Expose
    private String instant;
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
