package com.talrolio.fitternity.models.promo;

import com.talrolio.fitternity.models.rest.Popup;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of applying a promotion code: a message, or a popup to show instead.
 */
public class PromoResultModel {

    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("popup")
    @Expose
    private Popup popup;

    public String getMessage() {
        return message;
    }

    public Popup getPopup() {
        return popup;
    }
}
