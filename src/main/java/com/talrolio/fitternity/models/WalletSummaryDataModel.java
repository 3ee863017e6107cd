/*
 * Holds one wallet transaction row as Gson reads it: a type string, an int amount, a description,
 * an optional order id and a created_at string.
 */
package com.talrolio.fitternity.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WalletSummaryDataModel {

    @SerializedName("type")
    @Expose
    private String type;
    /**
     * Primitive int, so a missing amount reads as 0; orderId below is boxed, so its absence stays
     * null and callers must check before unboxing.
     */
    @SerializedName("amount")
    @Expose
    private int amount;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("order_id")
    @Expose
    private Integer orderId;
    /**
     * Kept as the raw JSON string; nothing here parses it into a date.
     */
    @SerializedName("created_at")
    @Expose
    private String createdAt;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Integer getOrderId() {
        return orderId;
    }

    public void setOrderId(Integer orderId) {
        this.orderId = orderId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }
}
