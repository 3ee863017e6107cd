/*
 * Login request body carrying an identity, email, name, Facebook id and picture, written to JSON
 * by Gson under the keys given.
 */
package com.talrolio.fitternity.models.rest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginUserModel {

    @SerializedName("identity")
    @Expose
    private String identity;
    /**
     * email, name and facebookId are public fields as well as having accessors, so callers can
     * assign them directly without going through the setters.
     */
    @SerializedName("email")
    @Expose
    public String email;
    @SerializedName("name")
    @Expose
    public String name;
    @SerializedName("facebook_id")
    @Expose
    public String facebookId;
    @SerializedName("picture")
    @Expose
    private String picture;

    public LoginUserModel() {
    }

    /**
     * Fills all five fields at once; any argument passed as null leaves that key out of the JSON
     * under Gson's default settings.
     */
    public LoginUserModel(String identity, String email, String name, String facebookId, String picture) {
        this.identity = identity;
        this.email = email;
        this.name = name;
        this.facebookId = facebookId;
        this.picture = picture;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFacebookId() {
        return facebookId;
    }

    public void setFacebookId(String facebookId) {
        this.facebookId = facebookId;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }
}
