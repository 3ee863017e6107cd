/*
 * Holds a reply's message and status text; both fields are package-private and have no accessors.
 */
package com.talrolio.fitternity.models.rest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GCMIdOutputModel {

    @SerializedName("message")
    @Expose
    String message;

    @SerializedName("status")
    @Expose
    String status;
}
