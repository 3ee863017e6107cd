/*
 * Holds the renew_membership block Gson reads inside ActionNew: activity, button text, color, info
 * and a Popup. Its keys match UpgradeMembership, but the classes are separate, so each must be
 * edited on its own. A key missing from the JSON leaves that field null.
 */
package com.talrolio.fitternity.models.membership.OrderDetails;

import com.google.gson.annotations.SerializedName;

public class RenewMembership {

    @SerializedName("activity")
    private String mActivity;
    @SerializedName("button_text")
    private String mButtonText;
    @SerializedName("color")
    private String mColor;
    @SerializedName("info")
    private String mInfo;
    @SerializedName("popup")
    private Popup mPopup;

    public String getActivity() {
        return mActivity;
    }

    public void setActivity(String activity) {
        mActivity = activity;
    }

    public String getButtonText() {
        return mButtonText;
    }

    public void setButtonText(String buttonText) {
        mButtonText = buttonText;
    }

    public String getColor() {
        return mColor;
    }

    public void setColor(String color) {
        mColor = color;
    }

    public String getInfo() {
        return mInfo;
    }

    public void setInfo(String info) {
        mInfo = info;
    }

    public Popup getPopup() {
        return mPopup;
    }

    public void setPopup(Popup popup) {
        mPopup = popup;
    }

}
