package com.talrolio.fitternity.models.search;

import com.google.gson.annotations.SerializedName;

/**
 * Gson-only model with no Parcelable support. Keys are upper case and matched exactly, so a
 * lower-case key leaves its count null.
 */
public class TRACTION {

    @SerializedName("BOOKTRIAL")
    private Long mBOOKTRIAL;
    @SerializedName("ORDER")
    private Long mORDER;
    @SerializedName("REVIEW")
    private Long mREVIEW;

    /**
     * 
     * @return
     *     The bOOKTRIAL
     */
    public Long getBOOKTRIAL() {
        return mBOOKTRIAL;
    }

    /**
     * 
     * @param bOOKTRIAL
     *     The BOOKTRIAL
     */
    public void setBOOKTRIAL(Long bOOKTRIAL) {
        mBOOKTRIAL = bOOKTRIAL;
    }

    /**
     * 
     * @return
     *     The oRDER
     */
    public Long getORDER() {
        return mORDER;
    }

    /**
     * 
     * @param oRDER
     *     The ORDER
     */
    public void setORDER(Long oRDER) {
        mORDER = oRDER;
    }

    /**
     * 
     * @return
     *     The rEVIEW
     */
    public Long getREVIEW() {
        return mREVIEW;
    }

    /**
     * 
     * @param rEVIEW
     *     The REVIEW
     */
    public void setREVIEW(Long rEVIEW) {
        mREVIEW = rEVIEW;
    }

}
