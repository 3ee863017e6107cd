package com.talrolio.fitternity.models.search;

import com.google.gson.annotations.SerializedName;

/**
 * FROM and SIZE are boxed Longs that stay null when absent. Unboxing either without a check throws
 * NullPointerException.
 */
public class DEFAULT {

    @SerializedName("FROM")
    private Long mFROM;
    @SerializedName("SIZE")
    private Long mSIZE;

    /**
     * @return The fROM
     */
    public Long getFROM() {
        return mFROM;
    }

    /**
     * @param fROM The FROM
     */
    public void setFROM(Long fROM) {
        this.mFROM = fROM;
    }

    /**
     * @return The sIZE
     */
    public Long getSIZE() {
        return mSIZE;
    }

    /**
     * @param sIZE The SIZE
     */
    public void setSIZE(Long sIZE) {
        this.mSIZE = sIZE;
    }

}
