/*
 * Holds a single "id" that Gson reads from JSON; because it is a boxed Integer, it stays null when
 * the key is absent.
 */
package com.talrolio.fitternity.models.rest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Category implements Serializable {

    @SerializedName("id")
    @Expose
    private Integer id;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }
}
