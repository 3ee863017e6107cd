/*
 * Has the same keys and field types as ChangeStartDate but is read from ActionNew's
 * change_start_date_request key. The two classes share no code, so a key added to one is not
 * picked up by the other. Gson fills the fields by reflection, and any key missing from the JSON
 * leaves its field null.
 */
package com.talrolio.fitternity.models.membership.OrderDetails;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChangeStartDateRequest {

    @SerializedName("activity")
    private String mActivity;
    @SerializedName("available_days")
    private List<String> mAvailableDays;
    @SerializedName("button_text")
    private String mButtonText;
    @SerializedName("color")
    private String mColor;
    @SerializedName("info")
    private String mInfo;
    /**
     * The bounds are boxed Long, so an absent max_date or min_date is null, and unboxing it to a
     * primitive long throws a NullPointerException.
     */
    @SerializedName("max_date")
    private Long mMaxDate;
    @SerializedName("min_date")
    private Long mMinDate;
    @SerializedName("popup")
    private Popup mPopup;

    public String getActivity() {
        return mActivity;
    }

    public void setActivity(String activity) {
        mActivity = activity;
    }

    /**
     * Returns the stored list without copying, so caller edits change this object's state.
     */
    public List<String> getAvailableDays() {
        return mAvailableDays;
    }

    public void setAvailableDays(List<String> availableDays) {
        mAvailableDays = availableDays;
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

    public Long getMaxDate() {
        return mMaxDate;
    }

    public void setMaxDate(Long maxDate) {
        mMaxDate = maxDate;
    }

    public Long getMinDate() {
        return mMinDate;
    }

    public void setMinDate(Long minDate) {
        mMinDate = minDate;
    }

    public Popup getPopup() {
        return mPopup;
    }

    public void setPopup(Popup popup) {
        mPopup = popup;
    }

}
