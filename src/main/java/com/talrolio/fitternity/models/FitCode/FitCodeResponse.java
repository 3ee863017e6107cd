/*
 * Holds a status code and a message that Gson fills from the "status" and "message" keys. Both are
 * boxed types, so either stays null when its key is missing.
 */
package com.talrolio.fitternity.models.FitCode;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FitCodeResponse {

    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("message")
    @Expose
    private String message;

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
