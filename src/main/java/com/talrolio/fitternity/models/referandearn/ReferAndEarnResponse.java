/*
 * Holds a refer-and-earn reply that Gson fills from JSON, matching each field to the key in its
 * @SerializedName rather than to its Java name. Nested Invitation, Body, Info_ and ReferredData
 * values are parsed into their own types. Callers mostly read back what was parsed, and only some
 * fields have setters.
 */
package com.talrolio.fitternity.models.referandearn;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReferAndEarnResponse {
    @SerializedName("invitation")
    @Expose
    private Invitation invitation;
    @SerializedName("header")
    @Expose
    private String header;
    @SerializedName("referral_code")
    @Expose
    private String referralCode;
    /**
     * Boxed Integer, so a reply without customer_id leaves null, and unboxing it into an int
     * throws NullPointerException.
     */
    @SerializedName("customer_id")
    @Expose
    private Integer customerId;
    @SerializedName("body")
    @Expose
    private Body body;
    @SerializedName("info")
    @Expose
    private Info_ info;
    @SerializedName("share_message")
    @Expose
    private String shareMessage;
    /**
     * A primitive int, so an absent status key reads as 0, the same as an explicit 0.
     */
    @SerializedName("status")
    @Expose
    private int status;
    @SerializedName("image")
    @Expose
    private String imageUrl;
    /**
     * Also primitive: a reply without pass_holding leaves false.
     */
    @SerializedName("pass_holding")
    @Expose
    private boolean isPassHolding;
    @SerializedName("footer_text")
    @Expose
    private String footerText;
    /**
     * Gson matches this key exactly as written, so renaming the Java field is harmless but
     * changing the string stops the list from parsing; the list stays null when the key is absent.
     */
    @SerializedName("refered_data")
    @Expose
    private List<ReferredData> referredData;


    /**
     @return The header
     */
    public String getHeader() {
        return header;
    }

    /**
     @param header The header
     */
    public void setHeader(String header) {
        this.header = header;
    }

    /**
     @return The referralCode
     */
    public String getReferralCode() {
        return referralCode;
    }

    /**
     @param referralCode The referral_code
     */
    public void setReferralCode(String referralCode) {
        this.referralCode = referralCode;
    }

    /**
     @return The customerId
     */
    public Integer getCustomerId() {
        return customerId;
    }


    /**
     @param customerId The customer_id
     */
    public void setCustomerId(Integer customerId) {
        this.customerId = customerId;
    }

    /**
     @return The body
     */
    public Body getBody() {
        return body;
    }

    /**
     @param body The body
     */
    public void setBody(Body body) {
        this.body = body;
    }

    /**
     @return The info
     */
    public Info_ getInfo() {
        return info;
    }

    /**
     @param info The info
     */
    public void setInfo(Info_ info) {
        this.info = info;
    }

    /**
     @return The shareMessage
     */
    public String getShareMessage() {
        return shareMessage;
    }

    /**
     @param shareMessage The share_message
     */
    public void setShareMessage(String shareMessage) {
        this.shareMessage = shareMessage;
    }

    /**
     @return The status
     */
    public int getStatus() {
        return status;
    }


    /**
     * Gson reads the field directly, so renaming this getter has no effect on parsing.
     */
    public boolean isPassHolding() {
        return isPassHolding;
    }


    public String getImageUrl() {
        return imageUrl;
    }

    public Invitation getInvitation() {
        return invitation;
    }

    public List<ReferredData> getReferredData() {
        return referredData;
    }

    public String getFooterText() {
        return footerText;
    }
}
