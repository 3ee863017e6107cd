/*
 * Gson model for three string values under the JSON keys instant, before12hour and after2hour,
 * read and written through the annotated private fields. The class is package-private, so only
 * code in the trails package can name it, and unlike Finder it has no Parcelable support.
 */
package com.talrolio.fitternity.models.trails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

class CustomerEmailqueuedids {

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
