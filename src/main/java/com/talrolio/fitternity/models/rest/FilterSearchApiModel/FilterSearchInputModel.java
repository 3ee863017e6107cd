package com.talrolio.fitternity.models.rest.FilterSearchApiModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FilterSearchInputModel {

    @SerializedName("offerings")
    @Expose
    private List<String> offerings;
    @SerializedName("category")
    @Expose
    private String category;

    public List<String> getOfferings() {
        return offerings;
    }

    public void setOfferings(List<String> offerings) {
        this.offerings = offerings;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }
}
