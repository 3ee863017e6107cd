/*
 * Gson model with a single string under the JSON key instant; it stays null when that key is
 * absent and is visible only inside the trails package.
 */
package com.talrolio.fitternity.models.trails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

class FinderEmailqueuedids {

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
