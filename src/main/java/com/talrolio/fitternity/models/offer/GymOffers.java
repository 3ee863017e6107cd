/*
 * Wraps the services list of a JSON response, which Gson parses into FeatureService objects; the
 * list is null when the key is missing.
 */
package com.talrolio.fitternity.models.offer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GymOffers {

    @SerializedName("services")
    @Expose
    private List<com.talrolio.fitternity.models.rest.FeatureService> services;

    public List<com.talrolio.fitternity.models.rest.FeatureService> getServices() {
        return services;
    }

    public void setServices(List<com.talrolio.fitternity.models.rest.FeatureService> services) {
        this.services = services;
    }
}
