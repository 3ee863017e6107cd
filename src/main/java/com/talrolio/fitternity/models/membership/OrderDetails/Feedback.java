/*
 * Holds the feedback block Gson reads from JSON, an info text and a nullable show flag, and is
 * used under the feedback key of both OrderDetails and ActionNew.
 */
package com.talrolio.fitternity.models.membership.OrderDetails;

import com.google.gson.annotations.SerializedName;

public class Feedback {

    @SerializedName("info")
    private String mInfo;
    @SerializedName("show")
    private Boolean mShow;

    public String getInfo() {
        return mInfo;
    }

    public void setInfo(String info) {
        mInfo = info;
    }

    public Boolean getShow() {
        return mShow;
    }

    public void setShow(Boolean show) {
        mShow = show;
    }

}
