package com.talrolio.fitternity.models.accounts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer of the streak screen request: a heading, a line under it and the rules of the streak in
 * order.
 */
public class StreakInfoResponse {

    @SerializedName("status")
    @Expose
    private int status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("header")
    @Expose
    private String header;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("points")
    @Expose
    private List<String> points = new ArrayList<>();

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getHeader() {
        return header;
    }

    public String getDescription() {
        return description;
    }

    public List<String> getPoints() {
        return points;
    }
}
