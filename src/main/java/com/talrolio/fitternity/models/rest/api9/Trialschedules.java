/*
 * Wraps a single JSON slots array of Slot_ entries, which starts as an empty list.
 */
package com.talrolio.fitternity.models.rest.api9;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Trialschedules {

    @SerializedName("slots")
    @Expose
    public List<Slot_> slots = new ArrayList<Slot_>();

}
