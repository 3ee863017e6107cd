/*
 * Holds three numbers that Gson reads from the JSON keys "COVER", "GALLERY" and "NEW": two as Long
 * and "GALLERY" as Double. The boxed types leave absent keys null, and the class does not
 * implement Parcelable.
 */
package com.talrolio.fitternity.models.search;

import com.google.gson.annotations.SerializedName;

public class VENDOR {

    @SerializedName("COVER")
    private Long mCOVER;
    @SerializedName("GALLERY")
    private Double mGALLERY;
    @SerializedName("NEW")
    private Long mNEW;

    public Long getCOVER() {
        return mCOVER;
    }

    public void setCOVER(Long COVER) {
        mCOVER = COVER;
    }

    public Double getGALLERY() {
        return mGALLERY;
    }

    public void setGALLERY(Double GALLERY) {
        mGALLERY = GALLERY;
    }

    public Long getNEW() {
        return mNEW;
    }

    public void setNEW(Long NEW) {
        mNEW = NEW;
    }

}
