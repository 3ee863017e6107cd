/*
 * Holds a single id string, which Gson reads from and writes to the JSON key id.
 */
package com.talrolio.fitternity.models.booking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Capture {

    @SerializedName("id")
    @Expose
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
