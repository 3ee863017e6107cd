/*
 * Pairs a show_popup flag with the Popup to show. The flag is a primitive, so a reply without
 * show_popup leaves it false.
 */
package com.talrolio.fitternity.models.rest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Extra {

    @SerializedName("show_popup")
    @Expose
    boolean showPopup;
    @SerializedName("popup")
    @Expose
    Popup popup;

    public boolean isShowPopup() {
        return showPopup;
    }

    public void setShowPopup(boolean showPopup) {
        this.showPopup = showPopup;
    }

    public Popup getPopup() {
        return popup;
    }

    public void setPopup(Popup popup) {
        this.popup = popup;
    }
}
