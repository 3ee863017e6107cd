/*
 * Gson data holder with a single string bound to the JSON key instant. The field stays null when
 * that key is missing, and the accessors only read or replace it.
 */
package com.talrolio.fitternity.models.booking.details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FinderEmailqueuedids {

    @SerializedName("instant")
    @Expose
    private String instant;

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

}
