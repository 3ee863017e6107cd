/*
 * Groups the flag, the nested object and the three lists that a JSON response carries under these
 * keys, as read by Gson. It is not Parcelable and has no logic beyond plain accessors.
 */
package com.talrolio.fitternity.payment.models.emi;

import com.talrolio.fitternity.models.passes.NoCostEmiData;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class EMI {

    public boolean isNoCostEmiApplicable() {
        return noCostEmiApplicable;
    }

    public void setNoCostEmiApplicable(boolean noCostEmiApplicable) {
        this.noCostEmiApplicable = noCostEmiApplicable;
    }

    /**
     * A primitive boolean, so a missing key reads as false.
     */
    @SerializedName("no_cost_emi_applicable")
    @Expose
    private boolean noCostEmiApplicable;

    public NoCostEmiData getNo_cost_emi_data() {
        return no_cost_emi_data;
    }

    public void setNo_cost_emi_data(NoCostEmiData no_cost_emi_data) {
        this.no_cost_emi_data = no_cost_emi_data;
    }

    @SerializedName("no_cost_emi_data")
    @Expose
    private NoCostEmiData no_cost_emi_data;

    @SerializedName("bankList")
    @Expose
    private List<String> bankList = null;
    @SerializedName("bankData")
    @Expose
    private List<BankData> bankData = new ArrayList<BankData>();
    @SerializedName("higerMinVal")
    @Expose
    private List<HigerMinVal> higerMinVal = null;

    /**
     *
     * @return
     * The bankList
     */
    public List<String> getBankList() {
        return bankList;
    }

    /**
     *
     * @param bankList
     * The bankList
     */
    public void setBankList(List<String> bankList) {
        this.bankList = bankList;
    }

    /**
     *
     * @return
     * The bankData
     */
    public List<BankData> getBankData() {
        return bankData;
    }

    /**
     *
     * @param bankData
     * The bankData
     */
    public void setBankData(List<BankData> bankData) {
        this.bankData = bankData;
    }

    /**
     *
     * @return
     * The higerMinVal
     */
    public List<HigerMinVal> getHigerMinVal() {
        return higerMinVal;
    }

    /**
     *
     * @param higerMinVal
     * The higerMinVal
     */
    public void setHigerMinVal(List<HigerMinVal> higerMinVal) {
        this.higerMinVal = higerMinVal;
    }

}
