package com.talrolio.fitternity.models.notification.threehoursbefore.gotyoucovered;

import com.google.gson.annotations.SerializedName;

public class GotYouCoveredResponse {

    @SerializedName("image")
    private String image;
    @SerializedName("header")
    private String header;
    @SerializedName("message")
    private String message;

    public String getImage() {
        return image;
    }

    public String getHeader() {
        return header;
    }

    public String getMessage() {
        return message;
    }
}
