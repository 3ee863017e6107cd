/*
 * Holds a key and a count parsed by Gson. count is a primitive int, so a missing count reads as 0.
 * The class is only Serializable, and that is how Aggregationlist can still put it in a Parcel.
 */
package com.talrolio.fitternity.models.guavapass.result;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Workout implements Serializable {

    @SerializedName("key")
    @Expose
    private String key;
    @SerializedName("count")
    @Expose
    private int count;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
