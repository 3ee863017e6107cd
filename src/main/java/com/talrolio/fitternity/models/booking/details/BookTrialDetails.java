/*
 * Gson model of a booking reply that pairs a nested Booktrial object with a message string; each
 * field binds to the JSON key named in its @SerializedName.
 */
package com.talrolio.fitternity.models.booking.details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BookTrialDetails {

    /**
     * Stays null when the JSON has no "booktrial" key, so callers should check before reading it.
     */
    @SerializedName("booktrial")
    @Expose
    private Booktrial booktrial;
    /**
     * Like booktrial, this is null when the key is absent.
     */
    @SerializedName("message")
    @Expose
    private String message;

    /**
     * 
     * @return
     *     The booktrial
     */
    public Booktrial getBooktrial() {
        return booktrial;
    }

    /**
     * 
     * @param booktrial
     *     The booktrial
     */
    public void setBooktrial(Booktrial booktrial) {
        this.booktrial = booktrial;
    }

    /**
     * 
     * @return
     *     The message
     */
    public String getMessage() {
        return message;
    }

    /**
     * 
     * @param message
     *     The message
     */
    public void setMessage(String message) {
        this.message = message;
    }

}
