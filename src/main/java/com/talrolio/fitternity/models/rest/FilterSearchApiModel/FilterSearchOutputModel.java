/*
 * Response of the filtered search: Gson fills the nested results and a message, and either is null
 * when its key is absent.
 */
package com.talrolio.fitternity.models.rest.FilterSearchApiModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FilterSearchOutputModel {

    @SerializedName("results")
    @Expose
    private Results results;
    @SerializedName("message")
    @Expose
    private String message;

    public FilterSearchOutputModel() {
    }

    /**
     * Lets code build a response by hand with both parts set at once.
     */
    public FilterSearchOutputModel(Results results, String message) {
        this.results = results;
        this.message = message;
    }

    public Results getResults() {
        return results;
    }

    public void setResults(Results results) {
        this.results = results;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
