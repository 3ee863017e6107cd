/*
 * Holds an invitation's display text and link, read by Gson from the JSON keys "text" and "url"
 * and exposed read-only.
 */
package com.talrolio.fitternity.models.referandearn;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Invitation
{

    @SerializedName("text")
    @Expose
    private String btnText;
    @SerializedName("url")
    @Expose
    private String invitationUrl;

    public String getText() {
        return btnText;
    }

    public String getUrl() {
        return invitationUrl;
    }
}
