/*
 * Reply that Gson maps from JSON: a numeric status, a message and a nested object under "capture"
 * that Gson builds as a Capture. Any key missing from the JSON leaves its field null.
 */
package com.talrolio.fitternity.models.booking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OfflineOutputModel {

    @SerializedName("status")
    @Expose
    private Integer status;
    /**
     * Present only when the JSON has a "capture" object; callers must null-check it before reading
     * into it.
     */
    @SerializedName("capture")
    @Expose
    private Capture capture;
    @SerializedName("message")
    @Expose
    private String message;

    /**
     * 
     * @return
     *     The status
     */
    public Integer getStatus() {
        return status;
    }

    /**
     * 
     * @param status
     *     The status
     */
    public void setStatus(Integer status) {
        this.status = status;
    }

    /**
     * 
     * @return
     *     The capture
     */
    public Capture getCapture() {
        return capture;
    }

    /**
     * 
     * @param capture
     *     The capture
     */
    public void setCapture(Capture capture) {
        this.capture = capture;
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
