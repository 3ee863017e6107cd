package com.talrolio.fitternity.models.search;

import com.google.gson.annotations.SerializedName;

public class Constants {

    @SerializedName("DEFAULT")
    private DEFAULT mDEFAULT;
    @SerializedName("INTEGRATION")
    private INTEGRATION mINTEGRATION;
    @SerializedName("TRACTION")
    private TRACTION mTRACTION;
    @SerializedName("VENDOR")
    private VENDOR mVENDOR;
    /**
     * Boxed Long, so an absent "__v" stays null instead of 0. Unboxing it without a check throws
     * NullPointerException.
     */
    @SerializedName("__v")
    private Long m_V;
    /**
     * "_id" is read as a String here, while Location and Locationcluster read "_id" as a Long.
     */
    @SerializedName("_id")
    private String m_id;
    @SerializedName("alias")
    private String mAlias;

    /**
     * @return The dEFAULT
     */
    public DEFAULT getDEFAULT() {
        return mDEFAULT;
    }

    /**
     * @param dEFAULT The DEFAULT
     */
    public void setDEFAULT(DEFAULT dEFAULT) {
        this.mDEFAULT = dEFAULT;
    }

    /**
     * @return The iNTEGRATION
     */
    public INTEGRATION getINTEGRATION() {
        return mINTEGRATION;
    }

    /**
     * @param iNTEGRATION The INTEGRATION
     */
    public void setINTEGRATION(INTEGRATION iNTEGRATION) {
        this.mINTEGRATION = iNTEGRATION;
    }

    /**
     * @return The tRACTION
     */
    public TRACTION getTRACTION() {
        return mTRACTION;
    }

    /**
     * @param tRACTION The TRACTION
     */
    public void setTRACTION(TRACTION tRACTION) {
        this.mTRACTION = tRACTION;
    }

    /**
     * @return The vENDOR
     */
    public VENDOR getVENDOR() {
        return mVENDOR;
    }

    /**
     * @param vENDOR The VENDOR
     */
    public void setVENDOR(VENDOR vENDOR) {
        this.mVENDOR = vENDOR;
    }

    /**
     * @return The v
     */
    public Long get_V() {
        return m_V;
    }

    /**
     * @param v The __v
     */
    public void set_V(Long v) {
        this.m_V = v;
    }

    /**
     * @return The id
     */
    public String get_id() {
        return m_id;
    }

    /**
     * @param id The _id
     */
    public void set_id(String id) {
        this.m_id = id;
    }

    /**
     * @return The alias
     */
    public String getAlias() {
        return mAlias;
    }

    /**
     * @param alias The alias
     */
    public void setAlias(String alias) {
        this.mAlias = alias;
    }

}
