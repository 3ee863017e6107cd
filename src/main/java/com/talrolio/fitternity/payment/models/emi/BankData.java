package com.talrolio.fitternity.payment.models.emi;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A bank with its EMI plans, as sent by the server.
 */
public class BankData {
    @SerializedName("bankName")
    @Expose
    private String bankName;
    @SerializedName("emiData")
    @Expose
    private List<EmiDatum> emiData = new ArrayList<EmiDatum>();

    public String getBankName() {
        return bankName;
    }

    public List<EmiDatum> getEmiData() {
        return emiData;
    }
}
