/*
 * Holds a rewards list reply: Gson fills rewards with Reward objects and selectionLimit from
 * "selection_limit".
 */
package com.talrolio.fitternity.models.rewards;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RewardsListOutputModel {

    @SerializedName("rewards")
    @Expose
    private List<Reward> rewards;
    /**
     * A primitive int, so a reply without "selection_limit" leaves it at 0.
     */
    @SerializedName("selection_limit")
    @Expose
    private int selectionLimit;

    public List<Reward> getRewards() {
        return rewards;
    }

    public void setRewards(List<Reward> rewards) {
        this.rewards = rewards;
    }

    public int getSelectionLimit() {
        return selectionLimit;
    }

    public void setSelectionLimit(int selectionLimit) {
        this.selectionLimit = selectionLimit;
    }
}
