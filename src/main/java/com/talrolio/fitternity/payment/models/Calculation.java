/*
 * Holds several integer amounts, a wallet balance and a nested Algo read from JSON, and passes
 * them between Android components as a Parcelable. Gson fills the object by key. The Parcel path
 * writes the six boxed amounts, then the Algo, then the balance, and the protected constructor
 * reads them back in that same sequence. Cashback nests one of these under its "calculation" key,
 * so parcelling a Cashback also parcels this object and its Algo.
 */
package com.talrolio.fitternity.payment.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Calculation implements Parcelable {

    /**
     * Each amount is an Integer, so an absent key leaves it null rather than 0. Nothing here
     * derives one amount from another; each value is kept as sent.
     */
    @SerializedName("original_amount")
    @Expose
    private Integer originalAmount;
    @SerializedName("amount_discounted")
    @Expose
    private Integer amountDiscounted;
    @SerializedName("amount_deducted_from_wallet")
    @Expose
    private Integer amountDeductedFromWallet;
    @SerializedName("final_amount_discount_only")
    @Expose
    private Integer finalAmountDiscountOnly;
    @SerializedName("final_amount_discount_and_wallet")
    @Expose
    private Integer finalAmountDiscountAndWallet;
    @SerializedName("wallet_amount")
    @Expose
    private Integer walletAmount;
    /**
     * Null when the key is absent; writeParcelable and readParcelable carry the null through.
     */
    @SerializedName("algo")
    @Expose
    private Algo algo;
    /**
     * Unlike the other numbers this is a primitive int, so a missing key leaves it at 0 and it can
     * never be null. For the same reason it is parcelled with writeInt instead of writeValue.
     */
    @SerializedName("current_wallet_balance")
    @Expose
    private int currentWalletBalance;

    /**
     *
     * @return
     * The originalAmount
     */
    public Integer getOriginalAmount() {
        return originalAmount;
    }

    /**
     *
     * @param originalAmount
     * The original_amount
     */
    public void setOriginalAmount(Integer originalAmount) {
        this.originalAmount = originalAmount;
    }

    /**
     *
     * @return
     * The amountDiscounted
     */
    public Integer getAmountDiscounted() {
        return amountDiscounted;
    }

    /**
     *
     * @param amountDiscounted
     * The amount_discounted
     */
    public void setAmountDiscounted(Integer amountDiscounted) {
        this.amountDiscounted = amountDiscounted;
    }

    /**
     *
     * @return
     * The amountDeductedFromWallet
     */
    public Integer getAmountDeductedFromWallet() {
        return amountDeductedFromWallet;
    }

    /**
     *
     * @param amountDeductedFromWallet
     * The amount_deducted_from_wallet
     */
    public void setAmountDeductedFromWallet(Integer amountDeductedFromWallet) {
        this.amountDeductedFromWallet = amountDeductedFromWallet;
    }

    /**
     *
     * @return
     * The finalAmountDiscountOnly
     */
    public Integer getFinalAmountDiscountOnly() {
        return finalAmountDiscountOnly;
    }

    /**
     *
     * @param finalAmountDiscountOnly
     * The final_amount_discount_only
     */
    public void setFinalAmountDiscountOnly(Integer finalAmountDiscountOnly) {
        this.finalAmountDiscountOnly = finalAmountDiscountOnly;
    }

    /**
     *
     * @return
     * The finalAmountDiscountAndWallet
     */
    public Integer getFinalAmountDiscountAndWallet() {
        return finalAmountDiscountAndWallet;
    }

    /**
     *
     * @param finalAmountDiscountAndWallet
     * The final_amount_discount_and_wallet
     */
    public void setFinalAmountDiscountAndWallet(Integer finalAmountDiscountAndWallet) {
        this.finalAmountDiscountAndWallet = finalAmountDiscountAndWallet;
    }

    /**
     *
     * @return
     * The walletAmount
     */
    public Integer getWalletAmount() {
        return walletAmount;
    }

    /**
     *
     * @param walletAmount
     * The wallet_amount
     */
    public void setWalletAmount(Integer walletAmount) {
        this.walletAmount = walletAmount;
    }

    /**
     *
     * @return
     * The algo
     */
    public Algo getAlgo() {
        return algo;
    }

    /**
     *
     * @param algo
     * The algo
     */
    public void setAlgo(Algo algo) {
        this.algo = algo;
    }

    public int getCurrentWalletBalance() {
        return currentWalletBalance;
    }

    public void setCurrentWalletBalance(int currentWalletBalance) {
        this.currentWalletBalance = currentWalletBalance;
    }

    /**
     * Gson creates instances through this no-argument constructor, so the defaults (null for the
     * boxed fields, 0 for the balance) hold for any key the JSON omits.
     */
    public Calculation() {}
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.originalAmount);
        dest.writeValue(this.amountDiscounted);
        dest.writeValue(this.amountDeductedFromWallet);
        dest.writeValue(this.finalAmountDiscountOnly);
        dest.writeValue(this.finalAmountDiscountAndWallet);
        dest.writeValue(this.walletAmount);
        // The nested Algo is written with its class name, so the reading side needs a class loader
        // that can find Algo; a null Algo is written as a null marker.
        dest.writeParcelable(this.algo, flags);
        // Written last, after the Algo, so the reading side must call readInt only after
        // readParcelable.
        dest.writeInt(this.currentWalletBalance);
    }

    /**
     * Mirrors writeToParcel step for step: six readValue calls, then readParcelable, then readInt.
     * Any change to one side must be made on the other, or later fields will be read from the
     * wrong bytes.
     */
    protected Calculation(Parcel in) {
        this.originalAmount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.amountDiscounted = (Integer) in.readValue(Integer.class.getClassLoader());
        this.amountDeductedFromWallet = (Integer) in.readValue(Integer.class.getClassLoader());
        this.finalAmountDiscountOnly = (Integer) in.readValue(Integer.class.getClassLoader());
        this.finalAmountDiscountAndWallet = (Integer) in.readValue(Integer.class.getClassLoader());
        this.walletAmount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.algo = in.readParcelable(Algo.class.getClassLoader());
        this.currentWalletBalance = in.readInt();
    }

    /**
     * Android uses this static field to rebuild instances from a Parcel, so it must keep this
     * exact name and stay public static final.
     */
    public static final Parcelable.Creator<Calculation> CREATOR = new Parcelable.Creator<Calculation>() {
        @Override
        public Calculation createFromParcel(Parcel source) {
            return new Calculation(source);
        }

        @Override
        public Calculation[] newArray(int size) {
            return new Calculation[size];
        }
    };
}
