package com.talrolio.fitternity.models.referandearn;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The extra information sheet of refer and earn: a heading and its lines.
 */
public class Info_ {

    @SerializedName("header")
    @Expose
    private String header;
    @SerializedName("data")
    @Expose
    private ArrayList<String> data = new ArrayList<>();

    public String getHeader() {
        return header;
    }

    public List<String> getData() {
        return data;
    }
}
