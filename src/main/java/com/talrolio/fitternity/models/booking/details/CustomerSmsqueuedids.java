/*
 * Gson data holder for three string values bound to the keys instant, before1hour and after2hour.
 * Its layout matches CustomerEmailqueuedids except that the middle key is before1hour, not
 * before12hour, so the two classes do not parse the same JSON the same way.
 */
package com.talrolio.fitternity.models.booking.details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CustomerSmsqueuedids {

    @SerializedName("instant")
    @Expose
    private String instant;
    /**
     * Bound to before1hour. A JSON object that carries before12hour instead leaves this field
     * null, since Gson ignores keys that have no matching binding.
     */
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
