/*
 * Wraps the list of offer tabs that Gson reads from the JSON key "offertabs". The list is stored
 * and returned as given, and it stays null when the key is absent.
 */
package com.talrolio.fitternity.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OffersModel {

    @SerializedName("offertabs")
    @Expose
    private List<com.talrolio.fitternity.models.offer.Offertab> offertabs;

    public List<com.talrolio.fitternity.models.offer.Offertab> getOffertabs() {
        return offertabs;
    }

    public void setOffertabs(List<com.talrolio.fitternity.models.offer.Offertab> offertabs) {
        this.offertabs = offertabs;
    }
}
