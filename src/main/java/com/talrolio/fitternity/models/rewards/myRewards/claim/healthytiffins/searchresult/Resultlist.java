/*
 * Holds the JSON value under the key object. Because the field is typed Object, Gson fills it with
 * maps, lists, strings, numbers or booleans.
 */
package com.talrolio.fitternity.models.rewards.myRewards.claim.healthytiffins.searchresult;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Resultlist {

    @SerializedName("object")
    @Expose
    private Object object;

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }
}
