/*
 * Gson fills the total balance, a nested FitCash object with its own balance and an Info
 * description, and a list of WalletSummaryDataModel rows. There are only getters, so the values
 * come only from parsing.
 */
package com.talrolio.fitternity.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer of the wallet summary request: the balance, the FitCash+ part of it and the
 * transactions, newest first.
 */
public class WalletSummary {

    /**
     * Primitive int, so a missing balance key reads as 0 rather than null.
     */
    @SerializedName("balance")
    @Expose
    private int balance;
    @SerializedName("fitcash_plus")
    @Expose
    private FitCash fitcashPlus;
    /**
     * Starts as an empty list, so a reply without a data key leaves getData empty instead of null;
     * this relies on Gson building the object through the implicit no-argument constructor, which
     * runs the initializer.
     */
    @SerializedName("data")
    @Expose
    private List<WalletSummaryDataModel> data = new ArrayList<>();

    public int getBalance() {
        return balance;
    }

    public FitCash getFitcashPlus() {
        return fitcashPlus;
    }

    public List<WalletSummaryDataModel> getData() {
        return data;
    }

    public static class FitCash {
        @SerializedName("balance")
        @Expose
        private int balance;
        @SerializedName("info")
        @Expose
        private Info info;

        public int getBalance() {
            return balance;
        }

        public Info getInfo() {
            return info;
        }
    }

    public static class Info {
        @SerializedName("description")
        @Expose
        private String description;

        public String getDescription() {
            return description;
        }
    }
}
