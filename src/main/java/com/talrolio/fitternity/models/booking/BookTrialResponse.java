/*
 * Carries the reply to a trial booking as Gson maps it: a numeric status, the id under
 * "booktrialid" and a message. All three are reference types, so a missing key leaves its field
 * null.
 */
package com.talrolio.fitternity.models.booking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BookTrialResponse {

    /**
     * Being an Integer, status is null when the key is missing, and comparing it with == against
     * an int literal then unboxes and throws.
     */
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("booktrialid")
    @Expose
    private Integer booktrialid;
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
     *     The booktrialid
     */
    public Integer getBooktrialid() {
        return booktrialid;
    }

    /**
     * 
     * @param booktrialid
     *     The booktrialid
     */
    public void setBooktrialid(Integer booktrialid) {
        this.booktrialid = booktrialid;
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
