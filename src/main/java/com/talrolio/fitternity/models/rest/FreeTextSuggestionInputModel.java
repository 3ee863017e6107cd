/*
 * Holds the parameters of a free-text suggestion request, namely keyword, location, offset and
 * pass flags, which Gson writes out under the keys named in @SerializedName. Gson reads the fields
 * directly, so renaming the is-prefixed getters and setters does not change the JSON.
 */
package com.talrolio.fitternity.models.rest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FreeTextSuggestionInputModel {

    @SerializedName("keyword")
    @Expose
    private String keyword;
    @SerializedName("location")
    @Expose
    private LocationFreeSearch location;
    @SerializedName("offset")
    @Expose
    private Offset offset;
    /**
     * Primitive booleans always have a value, so onepass_lite and pass are written as false when
     * never set. Unset object fields stay null and, with Gson's default settings, are left out of
     * the JSON.
     */
    @SerializedName("onepass_lite")
    @Expose
    private boolean isOnePassLite;
    @SerializedName("pass")
    @Expose
    private boolean isPass;
    /**
     * Free-form String; nothing here limits it to particular values.
     */
    @SerializedName("pass_type")
    @Expose
    private String passType;

    public boolean isPass() {
        return isPass;
    }

    public void setPass(boolean isPass) {
        this.isPass = isPass;
    }

    public String getPassType() {
        return passType;
    }

    public void setPassType(String passType) {
        this.passType = passType;
    }

    public boolean isOnePassLite() {
        return isOnePassLite;
    }

    public void setOnePassLite(boolean isOnePassLite) {
        this.isOnePassLite = isOnePassLite;
    }

    /**
     *
     * @return
     * The keyword
     */
    public String getKeyword() {
        return keyword;
    }

    /**
     *
     * @param keyword
     * The keyword
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     *
     * @return
     * The location
     */
    public LocationFreeSearch getLocation() {
        return location;
    }

    /**
     *
     * @param location
     * The location
     */
    public void setLocation(LocationFreeSearch location) {
        this.location = location;
    }

    /**
     *
     * @return
     * The offset
     */
    public Offset getOffset() {
        return offset;
    }

    /**
     *
     * @param offset
     * The offset
     */
    public void setOffset(Offset offset) {
        this.offset = offset;
    }

}
