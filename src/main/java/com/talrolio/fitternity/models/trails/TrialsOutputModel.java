/*
 * Holds the parsed JSON response for a user's trials: a status code, a message, chat details, and
 * two lists of Trial objects, one for trials already passed and one for upcoming ones. Gson fills
 * the fields through their @SerializedName keys, and getTotalTrails counts both lists together.
 */
package com.talrolio.fitternity.models.trails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class TrialsOutputModel {


    public ChatDetails getChat_details() {
        return chat_details;
    }

    public void setChat_details(ChatDetails chat_details) {
        this.chat_details = chat_details;
    }

    @SerializedName("chat_details")
    @Expose
    private ChatDetails chat_details;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @SerializedName("status")
    @Expose
    private int status;

    @SerializedName("passedtrials")
    @Expose
    public List<Trial> passedTrials = new ArrayList<>();

    public List<Trial> getPassedTrails() {
        return passedTrials;
    }

    /**
     * The setter accepts only an ArrayList, although the field is declared as a List.
     */
    public void setPassedTrails(ArrayList<Trial> passedTrials) {
        this.passedTrials = passedTrials;
    }

    public List<Trial> getUpcomingTrials() {
        return upcomingTrials;
    }

    public void setUpcomingTrials(ArrayList<Trial> upcomingTrials) {
        this.upcomingTrials = upcomingTrials;
    }

    @SerializedName("upcomingtrials")
    @Expose
    private List<Trial> upcomingTrials = new ArrayList<>();

    @SerializedName("message")
    @Expose
    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Adds the two list sizes, counting a null list as zero. For example, 3 upcoming trials and a
     * null passed list give 3 + 0 = 3.
     */
    public int getTotalTrails() {
        return (upcomingTrials == null ? 0 : upcomingTrials.size()) + (passedTrials == null ? 0 : passedTrials.size());
    }

}
