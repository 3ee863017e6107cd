/*
 * Carries an image, a header and a message parsed by Gson from the keys of the same names. It
 * declares no constructor, so the implicit no-argument one leaves every field null until Gson or a
 * setter fills it.
 */
package com.talrolio.fitternity.models.notification.threehoursbefore.gotyoucovered;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GotYouCoveredResponse {

    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("header")
    @Expose
    private String header;
    @SerializedName("message")
    @Expose
    private String message;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
