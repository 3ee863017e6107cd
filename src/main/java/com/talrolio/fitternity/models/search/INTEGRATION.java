package com.talrolio.fitternity.models.search;

import com.google.gson.annotations.SerializedName;

/**
 * Every field is a boxed Long that stays null when its key is absent. Unboxing any of them without
 * a check throws NullPointerException.
 */
public class INTEGRATION {

    @SerializedName("COS")
    private Long mCOS;
    @SerializedName("FREE")
    private Long mFREE;
    @SerializedName("FREESPECIAL")
    private Long mFREESPECIAL;
    @SerializedName("MEMBERSHIP_POINTS_AUTO")
    private Long mMEMBERSHIPPOINTSAUTO;
    @SerializedName("MEMBERSHIP_POINTS_MANUAL")
    private Long mMEMBERSHIPPOINTSMANUAL;
    @SerializedName("PAID")
    private Long mPAID;
    @SerializedName("TRIAL_POINTS_AUTO")
    private Long mTRIALPOINTSAUTO;
    @SerializedName("TRIAL_POINTS_MANUAL")
    private Long mTRIALPOINTSMANUAL;

    /**
     * @return The cOS
     */
    public Long getCOS() {
        return mCOS;
    }

    /**
     * @param cOS The COS
     */
    public void setCOS(Long cOS) {
        this.mCOS = cOS;
    }

    /**
     * @return The fREE
     */
    public Long getFREE() {
        return mFREE;
    }

    /**
     * @param fREE The FREE
     */
    public void setFREE(Long fREE) {
        this.mFREE = fREE;
    }

    /**
     * @return The fREESPECIAL
     */
    public Long getFREESPECIAL() {
        return mFREESPECIAL;
    }

    /**
     * @param fREESPECIAL The FREESPECIAL
     */
    public void setFREESPECIAL(Long fREESPECIAL) {
        this.mFREESPECIAL = fREESPECIAL;
    }

    /**
     * @return The mEMBERSHIPPOINTSAUTO
     */
    public Long getMEMBERSHIPPOINTSAUTO() {
        return mMEMBERSHIPPOINTSAUTO;
    }

    /**
     * @param mEMBERSHIPPOINTSAUTO The MEMBERSHIP_POINTS_AUTO
     */
    public void setMEMBERSHIPPOINTSAUTO(Long mEMBERSHIPPOINTSAUTO) {
        // The parameter has the same name as the field, so "this." is what makes this assignment
        // hit the field.
        this.mMEMBERSHIPPOINTSAUTO = mEMBERSHIPPOINTSAUTO;
    }

    /**
     * @return The mEMBERSHIPPOINTSMANUAL
     */
    public Long getMEMBERSHIPPOINTSMANUAL() {
        return mMEMBERSHIPPOINTSMANUAL;
    }

    /**
     * @param mEMBERSHIPPOINTSMANUAL The MEMBERSHIP_POINTS_MANUAL
     */
    public void setMEMBERSHIPPOINTSMANUAL(Long mEMBERSHIPPOINTSMANUAL) {
        this.mMEMBERSHIPPOINTSMANUAL = mEMBERSHIPPOINTSMANUAL;
    }

    /**
     * @return The pAID
     */
    public Long getPAID() {
        return mPAID;
    }

    /**
     * @param pAID The PAID
     */
    public void setPAID(Long pAID) {
        this.mPAID = pAID;
    }

    /**
     * @return The tRIALPOINTSAUTO
     */
    public Long getTRIALPOINTSAUTO() {
        return mTRIALPOINTSAUTO;
    }

    /**
     * @param tRIALPOINTSAUTO The TRIAL_POINTS_AUTO
     */
    public void setTRIALPOINTSAUTO(Long tRIALPOINTSAUTO) {
        this.mTRIALPOINTSAUTO = tRIALPOINTSAUTO;
    }

    /**
     * @return The tRIALPOINTSMANUAL
     */
    public Long getTRIALPOINTSMANUAL() {
        return mTRIALPOINTSMANUAL;
    }

    /**
     * @param tRIALPOINTSMANUAL The TRIAL_POINTS_MANUAL
     */
    public void setTRIALPOINTSMANUAL(Long tRIALPOINTSMANUAL) {
        this.mTRIALPOINTSMANUAL = tRIALPOINTSMANUAL;
    }

}
